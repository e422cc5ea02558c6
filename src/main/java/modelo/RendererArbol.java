/*
 * Chooses the icon for each node of a Swing JTree by matching substrings of the node's text. Icons
 * load once, when the renderer is built, from paths under src/iconos relative to the working
 * directory. On each call the default renderer runs first, then the checks run in a fixed order
 * and the last match sets the icon.
 */
package modelo;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/*
 * Clase Renderer, que imprime los iconos en el árbol
*/

public class RendererArbol extends DefaultTreeCellRenderer{    
    
    ImageIcon imgCU;
    ImageIcon imgPaso;
    ImageIcon imgExcep;
    ImageIcon imgSecc;
    ImageIcon imgPa;
    ImageIcon imgFG;
    
    ImageIcon imgPart;
    ImageIcon imgReu;
    ImageIcon imgOrg;
    ImageIcon imgOb;
    
    ImageIcon imgRF;
    ImageIcon imgRNF;
    ImageIcon imgRR;
    ImageIcon imgRI;
    ImageIcon imgMa;
    
    
    /**
     * These two load during field initialisation, before the constructor body; a missing file
     * gives an empty icon rather than an exception.
     */
    ImageIcon imgDo = new ImageIcon("src/iconos/documento.png");
    ImageIcon imgDoCerrado = new ImageIcon("src/iconos/libro_cerrado.png");
    
    
    public RendererArbol(){
        imgCU = new ImageIcon("src/iconos/casodeuso.png");
        imgPaso = new ImageIcon("src/iconos/pasos.png");
        imgExcep = new ImageIcon("src/iconos/excepcion.png");
        imgSecc = new ImageIcon("src/iconos/seccion.png");
        imgPa = new ImageIcon("src/iconos/parrafo_ico.png");
        imgFG = new ImageIcon("src/iconos/picture.png");
        imgPart = new ImageIcon("src/iconos/participante_ico.png");
        imgReu = new ImageIcon("src/iconos/reunion.png");
        imgOrg = new ImageIcon("src/iconos/organizacion.png");
        
        imgOb =  new ImageIcon("src/iconos/objetivos_ico.png");
        
        imgRF = new ImageIcon("src/iconos/rf.png");
        imgRNF = new ImageIcon("src/iconos/rnf.png");
        imgRR = new ImageIcon("src/iconos/rr.png");
        imgRI = new ImageIcon("src/iconos/ri.png");
        imgMa = new ImageIcon("src/iconos/matriz.png");
    }
     
    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value, 
           boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
        // Running the superclass first resets text, colours and the default leaf or folder icon,
        // so a node matching no check never keeps an icon from a previous row.
        super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
        
        /*
         * Nodo del árbol de Navegación que se está dibujando
         */
        DefaultMutableTreeNode nodo = (DefaultMutableTreeNode)value;
        
        // A value that is not a DefaultMutableTreeNode fails the cast. Matching is case-sensitive
        // and uses the node's toString.
        if(nodo.toString().contains("Do")){
            // A matching node with children gets the open icon; with none, the closed one.
            if (nodo.getChildCount() > 0) {
                setIcon(imgDo);
            }
            else{
                setIcon(imgDoCerrado);
            }
            
        }
        
        /* Caso de Uso */        
        if(nodo.toString().contains("CU")){
            setIcon(imgCU);
        }
        
        // The checks are separate ifs, so later matches win: a label such as PasoCU matches CU,
        // then Pa, and ends with the step icon.
        if(nodo.toString().contains("Pa")){
            setIcon(imgPaso);
        }
        
        if(nodo.toString().contains("Ex")){
            setIcon(imgExcep);
        }
        
        /* Documento Requisitos */        
        if(nodo.toString().contains("Secc")){
            setIcon(imgSecc);
        }
        // Parr also contains Pa, so a label with Parr gets the paragraph icon because this check
        // comes later.
        if(nodo.toString().contains("Parr")){
            setIcon(imgPa);
        }
        if(nodo.toString().contains("FG")){
            setIcon(imgFG);
        }
        
        /*
         * Técnicas de Reunión
         * Lista de Participantes
         * Lista de Organizaciones
         */
        if(nodo.toString().contains("Parti")){
            // Likewise, Parti overrides the Pa match.
            setIcon(imgPart);       
        }
        if(nodo.toString().contains("Org")){
            setIcon(imgOrg);
        }
        
        /*
         * Requisitos
         */
        if(nodo.toString().contains("Obj")){
            setIcon(imgOb);
        }
        if(nodo.toString().contains("RF")){
            setIcon(imgRF);
        }
        if(nodo.toString().contains("RNF")){
            setIcon(imgRNF);
        }
        if(nodo.toString().contains("RRes")){
            setIcon(imgRR);
        }
        if(nodo.toString().contains("RInf")){
            setIcon(imgRI);
        }
        if(nodo.toString().contains("MRast")){
            setIcon(imgMa);
        }
        if(nodo.toString().contains("Reu")){
            setIcon(imgReu);
        }
        
        return this;
    }
    
}
