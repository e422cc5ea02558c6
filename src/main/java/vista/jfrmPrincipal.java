/*
 * Main editing window for a document built as a tree of elements (sections, paragraphs,
 * participants, meetings, organizations, objectives, requirements, use cases with steps and
 * exceptions, graphic files and traceability matrices). The left pane is a JTree whose node labels
 * carry a type prefix, and the right pane is an HTML preview. Toolbar buttons and popup items read
 * the selected node's label to decide whether the action is allowed, then open a separate form
 * with the shared DocumentoReq, the node and an insert position, and disable this frame. Deletion
 * removes the matching element from the DocumentoReq lists and from the tree model. update then
 * calls the document's toXML and re-renders the preview through an XSL transform, which the HTML
 * export button also uses to write a file.
 */
package vista;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.io.FileOutputStream;
import java.io.StringWriter;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.event.PopupMenuEvent;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreePath;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import modelo.CasodeUso;
import modelo.DocumentoReq;
import modelo.ExcepcionCU;
import modelo.RendererArbol;

/**
 * Implements Observer, so update can be called by an Observable (the deletion code also calls it
 * directly). The constructor only registers jEleme with the document, not this frame.
 */
public class jfrmPrincipal extends javax.swing.JFrame implements Observer {

    /**
     * The document every handler reads and edits. The default instance built here is replaced by
     * the constructor argument before anything else uses it.
     */
    private DocumentoReq docPpal= new DocumentoReq();
    
    /**
     * Shared jfrmElementoCreado. It is given to the paragraph, graphic file, requirement, use case
     * and objective forms, and the constructor registers it as an observer of the document.
     */
    private jfrmElementoCreado jEleme = new jfrmElementoCreado();
    
    /**
     * Popup item shown only while the selected label contains "Obj ". It opens the subobjective
     * form for that objective.
     */
    private javax.swing.JMenuItem jMenuAnadirSubObjetivo;
    /**
     * Context menu attached to the tree. Which of its items are visible is recomputed each time it
     * opens, in jPopupMenu1PopupMenuWillBecomeVisible.
     */
    private javax.swing.JPopupMenu jPopupMenu1;
    /**
     * Holds the element tree on the left. The horizontal layout fixes its width at 180.
     */
    private javax.swing.JScrollPane jScrollPane1;
    /**
     * Holds the HTML preview. It takes the remaining width and grows with the window.
     */
    private javax.swing.JScrollPane jScrollPane2;

    private javax.swing.JButton jbtnFicheroGrafico;
    private javax.swing.JButton jbtnNuevaOrganizacion;
    private javax.swing.JButton jbtnNuevaSeccion;
    private javax.swing.JButton jbtnNuevoCU;
    private javax.swing.JButton jbtnNuevoFicheroHTML;
    private javax.swing.JButton jbtnNuevoParrafo;
    private javax.swing.JButton jbtnObjetivo;
    private javax.swing.JButton jbtnParticipante;
    private javax.swing.JButton jbtnRastreabilidad;
    private javax.swing.JButton jbtnReqInf;
    private javax.swing.JButton jbtnReqNoFun;
    private javax.swing.JButton jbtnReqRestr;
    private javax.swing.JButton jbtnReunion;
    private javax.swing.JButton jbtnreqfun;
    private javax.swing.JMenuItem jmenuAnadirExcepcion;
    private javax.swing.JMenuItem jmenuAnadirPaso;
    private javax.swing.JMenuItem jmniSalir;
    private javax.swing.JMenuBar jmnuBarraPpal;
    private javax.swing.JMenuItem jmnuEditar;
    private javax.swing.JMenuItem jmnuEliminar;
    private javax.swing.JMenu jmnuSalir;
    /**
     * Read-only preview pane. transformar replaces its whole text with the HTML produced from the
     * XSL transform.
     */
    private javax.swing.JTextPane jtpDocumento;
    /**
     * Element tree. Its labels drive every type decision in this class: the first two characters,
     * or substrings such as "CU " or "Paso ", select what an action may do.
     */
    private javax.swing.JTree jtreDocumento;
    // End of variables declaration

    public jfrmPrincipal(DocumentoReq doc) {
        // The field is assigned before initComponents so that any handler fired later sees the
        // caller's document, not the default one.
        docPpal=doc;    
        initComponents();
        // Set after initComponents because the text pane is created there. It must be "text/html"
        // before transformar calls setText, so the transform output is rendered as HTML rather
        // than shown as markup.
        jtpDocumento.setContentType("text/html");
        // jEleme receives the same document and is registered as its observer, so the document's
        // notifications reach jEleme; this frame is refreshed through explicit update calls.
        jEleme.setDocPpal(doc);
        doc.addObserver(jEleme);
        // The default renderer set up by initComponents is replaced by RendererArbol. update
        // installs a fresh instance again after each refresh.
        this.getJtreDocumento().setCellRenderer(new RendererArbol());
    }

    
    /**
     * Builds all components, wires each listener to its private handler, and lays out a toolbar
     * row above the tree and preview panes. Every component field must be assigned here before the
     * constructor touches jtpDocumento or the tree.
     */
    private void initComponents() {

        // All components are created first, so the listeners and layout code below can refer to
        // any of them.
        jPopupMenu1 = new javax.swing.JPopupMenu();
        jmnuEditar = new javax.swing.JMenuItem();
        jmnuEliminar = new javax.swing.JMenuItem();
        jmenuAnadirPaso = new javax.swing.JMenuItem();
        jmenuAnadirExcepcion = new javax.swing.JMenuItem();
        jMenuAnadirSubObjetivo = new javax.swing.JMenuItem();
        jScrollPane1 = new javax.swing.JScrollPane();
        jtreDocumento = new javax.swing.JTree();
        jScrollPane2 = new javax.swing.JScrollPane();
        jtpDocumento = new javax.swing.JTextPane();
        jbtnReunion = new javax.swing.JButton();
        jbtnParticipante = new javax.swing.JButton();
        jbtnNuevaSeccion = new javax.swing.JButton();
        jbtnNuevoParrafo = new javax.swing.JButton();
        jbtnFicheroGrafico = new javax.swing.JButton();
        jbtnReqRestr = new javax.swing.JButton();
        jbtnReqInf = new javax.swing.JButton();
        jbtnRastreabilidad = new javax.swing.JButton();
        jbtnReqNoFun = new javax.swing.JButton();
        jbtnreqfun = new javax.swing.JButton();
        jbtnObjetivo = new javax.swing.JButton();
        jbtnNuevoCU = new javax.swing.JButton();
        jbtnNuevaOrganizacion = new javax.swing.JButton();
        jbtnNuevoFicheroHTML = new javax.swing.JButton();
        jmnuBarraPpal = new javax.swing.JMenuBar();
        jmnuSalir = new javax.swing.JMenu();
        jmniSalir = new javax.swing.JMenuItem();
        
        // Only the show and hide events do work. Cancelling does nothing extra, because hiding
        // follows and resets the item visibility anyway.
        jPopupMenu1.addPopupMenuListener(new javax.swing.event.PopupMenuListener() {
            public void popupMenuCanceled(javax.swing.event.PopupMenuEvent evt) {
            }
            public void popupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent evt) {
                jPopupMenu1PopupMenuWillBecomeInvisible(evt);
            }
            public void popupMenuWillBecomeVisible(javax.swing.event.PopupMenuEvent evt) {
                jPopupMenu1PopupMenuWillBecomeVisible(evt);
            }
        });

        // Edit item. Only jmnuEditarActionPerformed reacts to it, and only for use-case labels.
        jmnuEditar.setText("Editar");
        jmnuEditar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmnuEditarActionPerformed(evt);
            }
        });
        jPopupMenu1.add(jmnuEditar);

        // Delete item. It is never hidden by the popup listeners, so it appears for every node,
        // including when nothing is selected.
        jmnuEliminar.setText("Eliminar");
        jmnuEliminar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmnuEliminarActionPerformed(evt);
            }
        });
        jPopupMenu1.add(jmnuEliminar);

        // Add-step item. The popup shows it only for labels containing "CU ".
        jmenuAnadirPaso.setText("Añadir Paso");
        jmenuAnadirPaso.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmenuAnadirPasoActionPerformed(evt);
            }
        });
        jPopupMenu1.add(jmenuAnadirPaso);

        // Add-exception item. The popup shows it only for labels containing "Paso ".
        jmenuAnadirExcepcion.setText("Añadir Excepción");
        jmenuAnadirExcepcion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmenuAnadirExcepcionActionPerformed(evt);
            }
        });
        jPopupMenu1.add(jmenuAnadirExcepcion);

        jMenuAnadirSubObjetivo.setText("Añadir Subobjetivo");
        jMenuAnadirSubObjetivo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuAnadirSubObjetivoActionPerformed(evt);
            }
        });
        jPopupMenu1.add(jMenuAnadirSubObjetivo);

        // Closing the window ends the whole JVM, just as the Salir menu item does.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

        // The root label "Documento" begins with "Do", which is the prefix the toolbar handlers
        // test to accept the document itself as a parent. The deletion code rejects it because it
        // has no parent.
        javax.swing.tree.DefaultMutableTreeNode treeNode1 = new javax.swing.tree.DefaultMutableTreeNode("Documento");
        jtreDocumento.setModel(new javax.swing.tree.DefaultTreeModel(treeNode1));
        // setComponentPopupMenu lets Swing show jPopupMenu1 on the platform popup trigger over the
        // tree. The actions then work on the tree's current selection path.
        jtreDocumento.setComponentPopupMenu(jPopupMenu1);
        jScrollPane1.setViewportView(jtreDocumento);

        // The preview is display-only; its content comes solely from transformar.
        jtpDocumento.setEditable(false);
        jtpDocumento.setMaximumSize(new java.awt.Dimension(25, 25));
        jtpDocumento.setMinimumSize(new java.awt.Dimension(25, 25));
        jScrollPane2.setViewportView(jtpDocumento);

        // Icons load from the /iconos folder on the classpath through getResource. The toolbar
        // buttons have no text, so the tooltips are their only label.
        jbtnReunion.setIcon(new javax.swing.ImageIcon(getClass().getResource("/iconos/reunion.png"))); // NOI18N
        jbtnReunion.setToolTipText("Nueva reunión");
        jbtnReunion.setBorder(null);
        jbtnReunion.setBorderPainted(false);
        jbtnReunion.setContentAreaFilled(false);
        jbtnReunion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnReunionActionPerformed(evt);
            }
        });

        jbtnParticipante.setIcon(new javax.swing.ImageIcon(getClass().getResource("/iconos/participante_ico.png"))); // NOI18N
        jbtnParticipante.setToolTipText("Nuevo Participante");
        jbtnParticipante.setAlignmentY(0.0F);
        jbtnParticipante.setBorder(null);
        jbtnParticipante.setBorderPainted(false);
        jbtnParticipante.setContentAreaFilled(false);
        jbtnParticipante.setDefaultCapable(false);
        jbtnParticipante.setMargin(null);
        jbtnParticipante.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnParticipanteActionPerformed(evt);
            }
        });

        // Section button. Its handler accepts only the root, because sections are created directly
        // under the document.
        jbtnNuevaSeccion.setIcon(new javax.swing.ImageIcon(getClass().getResource("/iconos/seccion.png"))); // NOI18N
        jbtnNuevaSeccion.setToolTipText("Nueva sección");
        jbtnNuevaSeccion.setAlignmentY(0.0F);
        jbtnNuevaSeccion.setBorder(null);
        jbtnNuevaSeccion.setBorderPainted(false);
        jbtnNuevaSeccion.setContentAreaFilled(false);
        jbtnNuevaSeccion.setDefaultCapable(false);
        jbtnNuevaSeccion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnNuevaSeccionActionPerformed(evt);
            }
        });

        // Paragraph button. It uses the same image as the normal and pressed icons, so no visual
        // change is shown when it is clicked.
        jbtnNuevoParrafo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/iconos/parrafo_ico.png"))); // NOI18N
        jbtnNuevoParrafo.setToolTipText("Nuevo Parrafo");
        jbtnNuevoParrafo.setAlignmentY(0.0F);
        jbtnNuevoParrafo.setAutoscrolls(true);
        jbtnNuevoParrafo.setBorder(null);
        jbtnNuevoParrafo.setBorderPainted(false);
        jbtnNuevoParrafo.setContentAreaFilled(false);
        jbtnNuevoParrafo.setDefaultCapable(false);
        jbtnNuevoParrafo.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jbtnNuevoParrafo.setMargin(null);
        jbtnNuevoParrafo.setPressedIcon(new javax.swing.ImageIcon(getClass().getResource("/iconos/parrafo_ico.png"))); // NOI18N
        jbtnNuevoParrafo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnNuevoParrafoActionPerformed(evt);
            }
        });

        jbtnFicheroGrafico.setIcon(new javax.swing.ImageIcon(getClass().getResource("/iconos/Picture.png"))); // NOI18N
        jbtnFicheroGrafico.setToolTipText("Nuevo Fichero gráfico");
        jbtnFicheroGrafico.setAlignmentY(0.0F);
        jbtnFicheroGrafico.setBorder(null);
        jbtnFicheroGrafico.setBorderPainted(false);
        jbtnFicheroGrafico.setContentAreaFilled(false);
        // Zero margins, no border and no filled content area make each button show just its icon.
        jbtnFicheroGrafico.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jbtnFicheroGrafico.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnFicheroGraficoActionPerformed(evt);
            }
        });

        jbtnReqRestr.setIcon(new javax.swing.ImageIcon(getClass().getResource("/iconos/rr.png"))); // NOI18N
        jbtnReqRestr.setToolTipText("Nuevo Requisito de restricción");
        jbtnReqRestr.setAlignmentY(0.0F);
        jbtnReqRestr.setBorder(null);
        jbtnReqRestr.setBorderPainted(false);
        jbtnReqRestr.setContentAreaFilled(false);
        jbtnReqRestr.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jbtnReqRestr.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnReqRestrActionPerformed(evt);
            }
        });

        jbtnReqInf.setIcon(new javax.swing.ImageIcon(getClass().getResource("/iconos/Informacion.png"))); // NOI18N
        jbtnReqInf.setToolTipText("Nuevo Requisito de información");
        jbtnReqInf.setAlignmentY(0.0F);
        jbtnReqInf.setBorder(null);
        jbtnReqInf.setBorderPainted(false);
        jbtnReqInf.setContentAreaFilled(false);
        jbtnReqInf.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jbtnReqInf.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnReqInfActionPerformed(evt);
            }
        });

        // Traceability-matrix button. Like the section button, its handler accepts only the root
        // node.
        jbtnRastreabilidad.setIcon(new javax.swing.ImageIcon(getClass().getResource("/iconos/matriz.png"))); // NOI18N
        jbtnRastreabilidad.setToolTipText("Nueva Matriz de rastreabilidad");
        jbtnRastreabilidad.setAlignmentY(0.0F);
        jbtnRastreabilidad.setBorder(null);
        jbtnRastreabilidad.setBorderPainted(false);
        jbtnRastreabilidad.setContentAreaFilled(false);
        jbtnRastreabilidad.setRequestFocusEnabled(false);
        jbtnRastreabilidad.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnRastreabilidadActionPerformed(evt);
            }
        });

        jbtnReqNoFun.setIcon(new javax.swing.ImageIcon(getClass().getResource("/iconos/rnf.png"))); // NOI18N
        jbtnReqNoFun.setToolTipText("Nuevo Requisito no funcional");
        jbtnReqNoFun.setAlignmentY(0.0F);
        jbtnReqNoFun.setBorder(null);
        jbtnReqNoFun.setBorderPainted(false);
        jbtnReqNoFun.setContentAreaFilled(false);
        jbtnReqNoFun.setDefaultCapable(false);
        jbtnReqNoFun.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jbtnReqNoFun.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnReqNoFunActionPerformed(evt);
            }
        });

        jbtnreqfun.setIcon(new javax.swing.ImageIcon(getClass().getResource("/iconos/rf.png"))); // NOI18N
        jbtnreqfun.setToolTipText("Nuevo Requisito funcional");
        jbtnreqfun.setAlignmentY(0.0F);
        jbtnreqfun.setBorder(null);
        jbtnreqfun.setBorderPainted(false);
        jbtnreqfun.setContentAreaFilled(false);
        jbtnreqfun.setDefaultCapable(false);
        jbtnreqfun.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jbtnreqfun.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnreqfunActionPerformed(evt);
            }
        });

        jbtnObjetivo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/iconos/objetivos_ico.png"))); // NOI18N
        jbtnObjetivo.setToolTipText("Nuevo Objetivo");
        jbtnObjetivo.setAlignmentY(0.0F);
        jbtnObjetivo.setBorder(null);
        jbtnObjetivo.setBorderPainted(false);
        jbtnObjetivo.setContentAreaFilled(false);
        jbtnObjetivo.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jbtnObjetivo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnObjetivoActionPerformed(evt);
            }
        });

        // Use-case button. The form it opens receives jEleme as well as the document.
        jbtnNuevoCU.setIcon(new javax.swing.ImageIcon(getClass().getResource("/iconos/casodeuso.png"))); // NOI18N
        jbtnNuevoCU.setToolTipText("Nuevo Caso de Uso");
        jbtnNuevoCU.setAlignmentY(0.0F);
        jbtnNuevoCU.setBorder(null);
        jbtnNuevoCU.setBorderPainted(false);
        jbtnNuevoCU.setContentAreaFilled(false);
        jbtnNuevoCU.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jbtnNuevoCU.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnNuevoCUActionPerformed(evt);
            }
        });

        jbtnNuevaOrganizacion.setIcon(new javax.swing.ImageIcon(getClass().getResource("/iconos/organizacion.png"))); // NOI18N
        jbtnNuevaOrganizacion.setToolTipText("Nueva Organización");
        jbtnNuevaOrganizacion.setAlignmentY(0.0F);
        jbtnNuevaOrganizacion.setBorderPainted(false);
        jbtnNuevaOrganizacion.setContentAreaFilled(false);
        jbtnNuevaOrganizacion.setFocusPainted(false);
        jbtnNuevaOrganizacion.setMargin(new java.awt.Insets(0, 0, 0, 0));
        // Minimum, preferred and maximum sizes are all 25x25, and the layout uses PREFERRED_SIZE,
        // so this button keeps that size at any window width.
        jbtnNuevaOrganizacion.setMaximumSize(new java.awt.Dimension(25, 25));
        jbtnNuevaOrganizacion.setMinimumSize(new java.awt.Dimension(25, 25));
        jbtnNuevaOrganizacion.setPreferredSize(new java.awt.Dimension(25, 25));
        jbtnNuevaOrganizacion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnNuevaOrganizacionActionPerformed(evt);
            }
        });

        // Export button. Unlike the others, it does not look at the tree selection; it writes the
        // transformed document to a file.
        jbtnNuevoFicheroHTML.setIcon(new javax.swing.ImageIcon(getClass().getResource("/iconos/html.png"))); // NOI18N
        jbtnNuevoFicheroHTML.setToolTipText("Nuevo Fichero HTML");
        jbtnNuevoFicheroHTML.setAlignmentY(0.0F);
        jbtnNuevoFicheroHTML.setBorderPainted(false);
        jbtnNuevoFicheroHTML.setContentAreaFilled(false);
        jbtnNuevoFicheroHTML.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jbtnNuevoFicheroHTML.setMaximumSize(new java.awt.Dimension(25, 25));
        jbtnNuevoFicheroHTML.setMinimumSize(new java.awt.Dimension(25, 25));
        jbtnNuevoFicheroHTML.setPreferredSize(new java.awt.Dimension(25, 25));
        jbtnNuevoFicheroHTML.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnNuevoFicheroHTMLActionPerformed(evt);
            }
        });

        // Menu bar with a single Salir menu holding one Salir item.
        jmnuSalir.setText("Salir");

        jmniSalir.setText("Salir");
        jmniSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmniSalirActionPerformed(evt);
            }
        });
        jmnuSalir.add(jmniSalir);

        jmnuBarraPpal.add(jmnuSalir);

        setJMenuBar(jmnuBarraPpal);

        // GroupLayout on the content pane. The two groups below place the toolbar in one row with
        // the tree and preview side by side underneath.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Toolbar order from left to right: section, paragraph, graphic, participant, meeting,
        // organization, a 13-pixel gap, objective, functional, non-functional, restriction,
        // information, traceability, use case, then a fixed 316-pixel gap before the HTML button.
        // The second row is the 180-wide tree, an 18-pixel gap and the preview, which starts at
        // 1159 and may grow to Short.MAX_VALUE.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jbtnNuevaSeccion)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jbtnNuevoParrafo)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jbtnFicheroGrafico)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jbtnParticipante)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jbtnReunion)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jbtnNuevaOrganizacion, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(13, 13, 13)
                        .addComponent(jbtnObjetivo)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jbtnreqfun)
                        .addGap(8, 8, 8)
                        .addComponent(jbtnReqNoFun)
                        .addGap(8, 8, 8)
                        .addComponent(jbtnReqRestr)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jbtnReqInf)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jbtnRastreabilidad)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jbtnNuevoCU)
                        .addGap(316, 316, 316)
                        .addComponent(jbtnNuevoFicheroHTML, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 180, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(jScrollPane2, javax.swing.GroupLayout.DEFAULT_SIZE, 1159, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // Vertically the toolbar buttons share one row; the non-resizable parallel groups align
        // the first five and the requirement buttons to a common height. Below a related gap, both
        // panes start at 582 and stretch with the window.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                        .addComponent(jbtnFicheroGrafico, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jbtnParticipante, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jbtnReunion, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jbtnNuevoParrafo, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jbtnNuevaSeccion, javax.swing.GroupLayout.Alignment.LEADING))
                    .addComponent(jbtnObjetivo)
                    .addComponent(jbtnNuevaOrganizacion, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                        .addComponent(jbtnRastreabilidad, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jbtnreqfun, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jbtnReqRestr, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jbtnReqNoFun, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jbtnReqInf, javax.swing.GroupLayout.Alignment.LEADING))
                    .addComponent(jbtnNuevoCU)
                    .addComponent(jbtnNuevoFicheroHTML, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(jScrollPane2, javax.swing.GroupLayout.DEFAULT_SIZE, 582, Short.MAX_VALUE)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 582, Short.MAX_VALUE))
                .addContainerGap())
        );

        // pack sizes the frame to the preferred sizes computed above, so the initial window is
        // wide enough for the 1159-pixel preview plus the tree and gaps.
        pack();
    }

    /**
     * Ends the JVM immediately with status 0. No save or confirmation happens here.
     */
    private void jmniSalirActionPerformed(ActionEvent evt) {
        System.exit(0);
    }

    /**
     * Opens the meeting form under the selected document or section. It follows the same pattern
     * as the other creation buttons: require a selection, read the first two label characters,
     * check the allowed prefixes, compute the insert index, open the form and disable this frame.
     */
    private void jbtnReunionActionPerformed(ActionEvent evt) {
     
        // getSelectionPath returns null when no node is selected, and that case stops with a
        // warning before any label is read.
        TreePath tp= this.getJtreDocumento().getSelectionPath();          
        if (tp == null) { 
            mostrarMensaje("Debes seleccionar un nodo");      
        }else{
            // The last path component is the selected node itself. The cast assumes the tree model
            // holds MutableTreeNode instances, as the DefaultMutableTreeNode root created in
            // initComponents does.
            MutableTreeNode seleccionado = (MutableTreeNode) tp.getLastPathComponent();
            String tipo= "";
            String cad= seleccionado.toString();
            // The type tag is built from the first two characters of the label, e.g. "Documento"
            // gives "Do" and "Secc 2" gives "Se". A label shorter than two characters makes charAt
            // throw StringIndexOutOfBoundsException.
            tipo=tipo+Character.toString(cad.charAt(0));
            tipo=tipo+Character.toString(cad.charAt(1));

            // Only labels starting with "Do" (the root) or "Se" (a section) are accepted as
            // parents for a meeting; anything else gets a warning and no form opens.
            if(tipo.equals("Do") || tipo.equals("Se")){
                int insertIndex= 0;
                // The index ends up equal to the child count either way (0 children gives 0, 3
                // children gives 3), so the form is asked to insert after the last existing child.
                if (seleccionado.getChildCount() != 0)
                    insertIndex = seleccionado.getChildCount();
                // The form gets this frame, the shared document, the parent node and the insert
                // position; the tree node itself is not changed here.
                jfrmReunion jReu=new jfrmReunion(this,this.getDocPpal(),seleccionado,insertIndex);
                jReu.setVisible(true);
                // Disabling the main frame sends input to the newly opened form window.
                this.setEnabled(false);
            }else{
                mostrarMensaje("Debes seleccionar un documento o una sección");
            }
        }
		
    }

    /**
     * Opens the participant form. It uses the same checks as the meeting button and also accepts
     * the document or a section as the parent.
     */
    private void jbtnParticipanteActionPerformed(ActionEvent evt) {
    
        TreePath tp= this.getJtreDocumento().getSelectionPath();          
        if (tp == null) { 
            mostrarMensaje("Debes seleccionar un nodo");      
        }else{
            MutableTreeNode seleccionado = (MutableTreeNode) tp.getLastPathComponent();
            String tipo= "";
            String cad= seleccionado.toString();
            tipo=tipo+Character.toString(cad.charAt(0));
            tipo=tipo+Character.toString(cad.charAt(1));
    
            // Parent must be the root ("Do") or a section ("Se").
            if(tipo.equals("Do") || tipo.equals("Se")){
                int insertIndex= 0;
                if (seleccionado.getChildCount() != 0)
                    insertIndex = seleccionado.getChildCount();
                // Same four arguments as the meeting form; jEleme is not passed.
                jfrmParticipante jPar=new jfrmParticipante(this,this.getDocPpal(),seleccionado,insertIndex);
                jPar.setVisible(true);
                this.setEnabled(false);
            }else{
                mostrarMensaje("Debes seleccionar un documento o una sección");
            }
        }
               
    }

    /**
     * Opens the section form. It is stricter than most buttons: only the root document may receive
     * a new section.
     */
    private void jbtnNuevaSeccionActionPerformed(ActionEvent evt) {
    
        TreePath tp= this.getJtreDocumento().getSelectionPath();          
        if (tp == null) { 
            mostrarMensaje("Debes seleccionar un nodo");      
        }else{
            MutableTreeNode seleccionado = (MutableTreeNode) tp.getLastPathComponent();
            String tipo= "";
            String cad= seleccionado.toString();
            tipo=tipo+Character.toString(cad.charAt(0));
            tipo=tipo+Character.toString(cad.charAt(1));
    
            // Only "Do" passes, so selecting a section, for example "Secc 1", shows the "Debes
            // seleccionar un documento" warning.
            if(tipo.equals("Do")){
                int insertIndex= 0;
                if (seleccionado.getChildCount() != 0)
                    insertIndex = seleccionado.getChildCount();
                // The section form gets the document, the root node and the index after the root's
                // last child.
                jfrmSeccion jSecc=new jfrmSeccion(this,this.getDocPpal(),seleccionado,insertIndex);
                jSecc.setVisible(true);
                this.setEnabled(false);
            }else{
                mostrarMensaje("Debes seleccionar un documento");
            }
        }           
    }

    /**
     * Opens the paragraph form under the document or a section. Unlike the meeting and participant
     * forms, this one also receives jEleme.
     */
    private void jbtnNuevoParrafoActionPerformed(ActionEvent evt) {
    
        TreePath tp= this.getJtreDocumento().getSelectionPath();          
        if (tp == null) { 
            mostrarMensaje("Debes seleccionar un nodo");      
        }else{
            MutableTreeNode seleccionado = (MutableTreeNode) tp.getLastPathComponent();
            String tipo= "";
            String cad= seleccionado.toString();
            tipo=tipo+Character.toString(cad.charAt(0));
            tipo=tipo+Character.toString(cad.charAt(1));
    
            if(tipo.equals("Do") || tipo.equals("Se")){
                int insertIndex= 0;
                if (seleccionado.getChildCount() != 0)
                    insertIndex = seleccionado.getChildCount();
                // Argument order is frame, document, jEleme, parent node and insert index; the
                // graphic, requirement, use-case and objective forms use the same order.
                jfrmParrafo jParr=new jfrmParrafo(this,this.getDocPpal(),jEleme,seleccionado,insertIndex);
                jParr.setVisible(true);
                this.setEnabled(false);
            }else{
                    mostrarMensaje("Debes seleccionar un documento o una sección");
            }
        }
    
    
            
    }

    /**
     * Opens the graphic-file form under the document or a section, passing jEleme as the paragraph
     * button does.
     */
    private void jbtnFicheroGraficoActionPerformed(ActionEvent evt) {
        TreePath tp= this.getJtreDocumento().getSelectionPath();          
        if (tp == null) { 
            mostrarMensaje("Debes seleccionar un nodo");      
        }else{
            MutableTreeNode seleccionado = (MutableTreeNode) tp.getLastPathComponent();
            String tipo= "";
            String cad= seleccionado.toString();
            tipo=tipo+Character.toString(cad.charAt(0));
            tipo=tipo+Character.toString(cad.charAt(1));
    
            if(tipo.equals("Do") || tipo.equals("Se")){
                int insertIndex= 0;
                if (seleccionado.getChildCount() != 0)
                    insertIndex = seleccionado.getChildCount();
                // Insert index is the parent's child count, so the new graphic goes after existing
                // children.
                jfrmFicheroGrafico jFG=new jfrmFicheroGrafico(this,this.getDocPpal(),jEleme,seleccionado,insertIndex);
                jFG.setVisible(true);
                this.setEnabled(false);
            }else{
                    mostrarMensaje("Debes seleccionar un documento o una sección");
            }
        }
    }
    
    /**
     * Opens the requirement form in restriction mode. The four requirement buttons differ only in
     * the final type string passed to jfrmRequisito.
     */
    private void jbtnReqRestrActionPerformed(ActionEvent evt) {
    
        TreePath tp= this.getJtreDocumento().getSelectionPath();          
        if (tp == null) { 
            mostrarMensaje("Debes seleccionar un nodo");      
        }else{
            MutableTreeNode seleccionado = (MutableTreeNode) tp.getLastPathComponent();
            String tipo= "";
            String cad= seleccionado.toString();
            tipo=tipo+Character.toString(cad.charAt(0));
            tipo=tipo+Character.toString(cad.charAt(1));
    
            if(tipo.equals("Do") || tipo.equals("Se")){
                int insertIndex= 0;
                if (seleccionado.getChildCount() != 0)
                    insertIndex = seleccionado.getChildCount();
                // "Restriccion" selects the restriction variant; the other buttons pass
                // "funcional", "NoFuncional" and "Informacion". The strings must match what
                // jfrmRequisito expects exactly, including case.
                jfrmRequisito jfReq= new jfrmRequisito(this,this.getDocPpal(),jEleme,seleccionado,insertIndex,"Restriccion");
                jfReq.setVisible(true);
                this.setEnabled(false);
            }else{
                mostrarMensaje("Debes seleccionar un documento o una sección");
            }
        }  
    }
    
    /**
     * Opens the requirement form for a functional requirement under the document or a section.
     */
    private void jbtnreqfunActionPerformed(ActionEvent evt) {
	TreePath tp= this.getJtreDocumento().getSelectionPath();          
        if (tp == null) { 
        mostrarMensaje("Debes seleccionar un nodo");      
        }else{
            MutableTreeNode seleccionado = (MutableTreeNode) tp.getLastPathComponent();
            String tipo= "";
            String cad= seleccionado.toString();
            tipo=tipo+Character.toString(cad.charAt(0));
            tipo=tipo+Character.toString(cad.charAt(1));
            
            if(tipo.equals("Do") || tipo.equals("Se")){
                int insertIndex= 0;
                if (seleccionado.getChildCount() != 0)
                    insertIndex = seleccionado.getChildCount();
                // Type string "funcional", all lowercase, unlike the other three requirement
                // kinds.
                jfrmRequisito jfReq= new jfrmRequisito(this,this.getDocPpal(),jEleme,seleccionado,insertIndex,"funcional");
                jfReq.setVisible(true);
                this.setEnabled(false);
            }else{
                mostrarMensaje("Debes seleccionar un documento o una sección");
            }
         }
    
    }

    /**
     * Opens the requirement form for a non-functional requirement under the document or a section.
     */
    private void jbtnReqNoFunActionPerformed(ActionEvent evt) {
        TreePath tp= this.getJtreDocumento().getSelectionPath();          
        if (tp == null) { 
        mostrarMensaje("Debes seleccionar un nodo");      
        }else{
            MutableTreeNode seleccionado = (MutableTreeNode) tp.getLastPathComponent();
            String tipo= "";
            String cad= seleccionado.toString();
            tipo=tipo+Character.toString(cad.charAt(0));
            tipo=tipo+Character.toString(cad.charAt(1));
            
            if(tipo.equals("Do") || tipo.equals("Se")){
                int insertIndex= 0;
                if (seleccionado.getChildCount() != 0)
                    insertIndex = seleccionado.getChildCount();
                // Type string "NoFuncional".
                jfrmRequisito jfReq= new jfrmRequisito(this,this.getDocPpal(),jEleme,seleccionado,insertIndex,"NoFuncional");
                jfReq.setVisible(true);
                this.setEnabled(false);
            }else{
                mostrarMensaje("Debes seleccionar un documento o una sección");
            }
         }
    }

    /**
     * Opens the requirement form for an information requirement under the document or a section.
     */
    private void jbtnReqInfActionPerformed(ActionEvent evt) {
        TreePath tp= this.getJtreDocumento().getSelectionPath();          
        if (tp == null) { 
            mostrarMensaje("Debes seleccionar un nodo");      
        }else{
            MutableTreeNode seleccionado = (MutableTreeNode) tp.getLastPathComponent();
            String tipo= "";
            String cad= seleccionado.toString();
            tipo=tipo+Character.toString(cad.charAt(0));
            tipo=tipo+Character.toString(cad.charAt(1));
      
            if(tipo.equals("Do") || tipo.equals("Se")){
                int insertIndex= 0;
                if (seleccionado.getChildCount() != 0)
                    insertIndex = seleccionado.getChildCount();
                // Type string "Informacion", without an accent.
                jfrmRequisito jfReq= new jfrmRequisito(this,this.getDocPpal(),jEleme,seleccionado,insertIndex,"Informacion");
                jfReq.setVisible(true);
                this.setEnabled(false);
            }else{
                mostrarMensaje("Debes seleccionar un documento o una sección");   
            }
        }
    }

    /**
     * Opens the traceability-matrix form. Like the section button, it only accepts the root
     * document as the parent.
     */
    private void jbtnRastreabilidadActionPerformed(ActionEvent evt) {
        TreePath tp= this.getJtreDocumento().getSelectionPath();          
            if (tp == null) { 
                mostrarMensaje("Debes seleccionar un nodo");      
            }else{
                MutableTreeNode seleccionado = (MutableTreeNode) tp.getLastPathComponent();
                String tipo= "";
                String cad= seleccionado.toString();
                tipo=tipo+Character.toString(cad.charAt(0));
                tipo=tipo+Character.toString(cad.charAt(1));
        
                // Only "Do" passes; a section selection shows "Debes seleccionar un documento".
                if(tipo.equals("Do")){
                    int insertIndex= 0;
                    if (seleccionado.getChildCount() != 0)
                        insertIndex = seleccionado.getChildCount();
                    // The matrix form gets no jEleme, only the frame, document, root node and
                    // index.
                    jfrmRastreabilidad jRas=new jfrmRastreabilidad(this,this.getDocPpal(),seleccionado,insertIndex);
                    jRas.setVisible(true);
                    this.setEnabled(false);
                }else{
                    mostrarMensaje("Debes seleccionar un documento");
        
                }
            }
    }

    /**
     * Opens the use-case form under the document or a section, with jEleme. Steps are then added
     * to the created node through the popup's Añadir Paso item.
     */
    private void jbtnNuevoCUActionPerformed(ActionEvent evt) {
        TreePath tp= this.getJtreDocumento().getSelectionPath();          
        if (tp == null) { 
            mostrarMensaje("Debes seleccionar un nodo");      
        }else{
            MutableTreeNode seleccionado = (MutableTreeNode) tp.getLastPathComponent();
            String tipo= "";
            String cad= seleccionado.toString();
            tipo=tipo+Character.toString(cad.charAt(0));
            tipo=tipo+Character.toString(cad.charAt(1));

            if(tipo.equals("Do")|| tipo.equals("Se")){
                int insertIndex= 0;
                    if (seleccionado.getChildCount() != 0)
                        insertIndex = seleccionado.getChildCount();
                // Same five-argument form as the paragraph form; editing an existing use case goes
                // through a different constructor in jmnuEditarActionPerformed.
                jfrmCasodeUso jfCU=new jfrmCasodeUso(this,this.getDocPpal(),jEleme,seleccionado,insertIndex);
                jfCU.setVisible(true);
                this.setEnabled(false);
            }else{
                mostrarMensaje("Debes seleccionar un documento o una sección");
            }
        }
    }
    
    /**
     * Opens the objective form under the document or a section. The same jfrmObjetivos class is
     * opened with a shorter constructor for subobjectives.
     */
    private void jbtnObjetivoActionPerformed(ActionEvent evt) {
        TreePath tp= this.getJtreDocumento().getSelectionPath();          
        if (tp == null) { 
            mostrarMensaje("Debes seleccionar un nodo");      
        }else{
            MutableTreeNode seleccionado = (MutableTreeNode) tp.getLastPathComponent();
            String tipo= "";
            String cad= seleccionado.toString();
            tipo=tipo+Character.toString(cad.charAt(0));
            tipo=tipo+Character.toString(cad.charAt(1));
            
            
            if(tipo.equals("Do") || tipo.equals("Se")){
                int insertIndex= 0;
                if (seleccionado.getChildCount() != 0)
                    insertIndex = seleccionado.getChildCount();
                // Five-argument constructor: frame, document, jEleme, parent node, insert index.
                jfrmObjetivos jObj=new jfrmObjetivos(this,this.getDocPpal(),jEleme,seleccionado,insertIndex);
                jObj.setVisible(true);
                this.setEnabled(false);
            }else{
                mostrarMensaje("Debes seleccionar un documento o una sección");
            }
        }
        
    }

    
    /**
     * Deletes the selected node after confirmation. Each element kind is found by a marker
     * substring in the label, then by exact name in the matching DocumentoReq list. The node is
     * removed from the tree model only when the model element was found and removed, and each
     * removal is followed by update(docPpal, aux) to refresh the preview.
     */
    private void jmnuEliminarActionPerformed(ActionEvent evt) {
        // El nodo raíz (documento) no se puede eliminar
        if (jtreDocumento.getSelectionPath() == null) {
            mostrarMensaje("Debes seleccionar un nodo");
        } else if (JOptionPane.showConfirmDialog(jtreDocumento,"Quieres borrarlo?")== JOptionPane.YES_OPTION){
            // Removal goes through the DefaultTreeModel rather than the node, so the model fires
            // the events the JTree needs to repaint.
            DefaultTreeModel aux = (DefaultTreeModel) jtreDocumento.getModel();
            MutableTreeNode nodo_a_eliminar = (MutableTreeNode) jtreDocumento.getLastSelectedPathComponent();
            // The root is the only node without a parent; it falls through to the warning at the
            // end.
            if(nodo_a_eliminar.getParent()!=null){
                //Nodo CU
                if(nodo_a_eliminar.toString().contains("CU ") && !this.getDocPpal().getCasodeUso().isEmpty()){
                    int i=0;
                    // Linear search by name. i stops at the first match or at size(); the
                    // following test uses i < size() to tell whether a match was found.
                    while((i<this.getDocPpal().getCasodeUso().size())&&!(this.getDocPpal().getCasodeUso().get(i).getNombre().equals(nodo_a_eliminar.toString()))){
                        i++;
                    }
                    if(i<this.getDocPpal().getCasodeUso().size()){
                            this.getDocPpal().getCasodeUso().remove(i);
                            aux.removeNodeFromParent(nodo_a_eliminar);
                            // The second argument to update is ignored by update, which only
                            // rebuilds the renderer, XML and preview.
                            update(docPpal,aux);

                    }
                }
                //Nodo Paso
                if(nodo_a_eliminar.toString().contains("Paso ") && !this.getDocPpal().getCasodeUso().isEmpty()){
                    int i=0;
                    while((i<this.getDocPpal().getCasodeUso().size())
                            &&!(this.getDocPpal().getCasodeUso().get(i).getNombre().equals(nodo_a_eliminar.getParent().toString()))){
                        i++;
                    }
                    if(i<this.getDocPpal().getCasodeUso().size() && !this.getDocPpal().getCasodeUso().get(i).getPasoCU().isEmpty()){
                        int j=0;
                        // Walks all steps of that use case and compares each step's number with
                        // the label's numeric text.
                        while(j<this.getDocPpal().getCasodeUso().get(i).getPasoCU().size()){
                            String cad= nodo_a_eliminar.toString();
                            // The text after "Paso " is taken. For the label "Paso 3" this is
                            // "3", which is compared with String.valueOf(getNumeroPaso()).
                            String num=cad.substring(5);
                            if(String.valueOf(this.getDocPpal().getCasodeUso().get(i).getPasoCU().get(j).
                                    getNumeroPaso()).equals(num)){
                                this.getDocPpal().getCasodeUso().get(i).getPasoCU().remove(j);
                                aux.removeNodeFromParent(nodo_a_eliminar);
                                update(docPpal,aux);
                            }
                            j++;
                        }
                    }
                }
                //Nodo Excepcion
                if(nodo_a_eliminar.toString().contains("Excep. ") && !this.getDocPpal().getCasodeUso().isEmpty()){
                    int i=0;
                    // String.valueOf on the grandparent gives its label, the same text toString
                    // returns, for the name comparison below.
                    MutableTreeNode CUPadre= (MutableTreeNode) nodo_a_eliminar.getParent().getParent();
                    while((i<this.getDocPpal().getCasodeUso().size())
                            &&!(this.getDocPpal().getCasodeUso().get(i).getNombre().equals(String.valueOf(CUPadre)))){
                        i++;
                    }
                    if(i<this.getDocPpal().getCasodeUso().size()){
                        CasodeUso CUpadre=this.getDocPpal().getCasodeUso().get(i);
                        i=0;
                        // The parent label is read as "Paso N": substring(5) skips "Paso ", so
                        // "Paso 4" gives 4. A non-numeric remainder makes Integer.parseInt throw
                        // NumberFormatException.
                        int pasoPadre=Integer.parseInt(nodo_a_eliminar.getParent().toString().substring(5));
                        // Finds the step in the use case whose getNumeroPaso equals that number; i
                        // equals size() when none does.
                        while(i<CUpadre.getPasoCU().size() && CUpadre.getPasoCU().get(i).getNumeroPaso()!=pasoPadre){
                            i++;
                        }
                        if(i<CUpadre.getPasoCU().size()){
                            // The exception label is read as "Excep. N". substring(7) skips the
                            // seven characters of "Excep. ", so "Excep. 2" gives 2. The found
                            // step's exception with that number is removed.
                            List<ExcepcionCU> excepciones = CUpadre.getPasoCU().get(i).getExcepcionCU();
                            int numExcep = Integer.parseInt(nodo_a_eliminar.toString().substring(7));
                            int j=0;
                            while(j<excepciones.size() && excepciones.get(j).getNumeroExcep()!=numExcep){
                                j++;
                            }
                            if(j<excepciones.size()){
                                excepciones.remove(j);
                                aux.removeNodeFromParent(nodo_a_eliminar);
                                update(docPpal,aux);
                            }
                        }
                    }
                }
                //Subobjetivo
                if(nodo_a_eliminar.toString().contains("SubObj ") && !this.getDocPpal().getmObjetivos().isEmpty()){
                    int i=0;
                    while((i<this.getDocPpal().getmObjetivos().size())
                            &&!(this.getDocPpal().getmObjetivos().get(i).getNombre().equals(nodo_a_eliminar.getParent().toString()))){
                        i++;
                    }
                    if(i<this.getDocPpal().getmObjetivos().size() && !this.getDocPpal().getmObjetivos().get(i).getmSubObjetivos().isEmpty()){
                        int j=0;
                        while(j<this.getDocPpal().getmObjetivos().get(i).getmSubObjetivos().size()){
                            // Exact name match against the subobjective list of the found
                            // objective.
                            if((this.getDocPpal().getmObjetivos().get(i).getmSubObjetivos().get(j).getNombre().equals(nodo_a_eliminar.toString()))){
                                this.getDocPpal().getmObjetivos().get(i).getmSubObjetivos().remove(j);
                                aux.removeNodeFromParent(nodo_a_eliminar);
                                update(docPpal,aux);
                            }
                            j++;
                        }
                    }
                }
                //Requisito funcional
                if(nodo_a_eliminar.toString().contains("RF ") && !this.getDocPpal().getmReqFunc().isEmpty()){
                    int i=0;
                    while((i<this.getDocPpal().getmReqFunc().size())&&!(this.getDocPpal().getmReqFunc().get(i).getNombre().equals(nodo_a_eliminar.toString()))){
                        i++;
                    }
                    if(i<this.getDocPpal().getmReqFunc().size()){
                            this.getDocPpal().getmReqFunc().remove(i);
                            aux.removeNodeFromParent(nodo_a_eliminar);
                            update(docPpal,aux);
                    }
                }
                //Requisito no funcional
                if(nodo_a_eliminar.toString().contains("RNF ") && !this.getDocPpal().getmReqNoFunc().isEmpty()){
                    int i=0;
                    while((i<this.getDocPpal().getmReqNoFunc().size())&& !(this.getDocPpal().getmReqNoFunc().get(i).getNombre().equals(nodo_a_eliminar.toString()))){
                        i++;
                    }
                    if(i<this.getDocPpal().getmReqNoFunc().size()){
                            this.getDocPpal().getmReqNoFunc().remove(i);
                            aux.removeNodeFromParent(nodo_a_eliminar);
                            update(docPpal,aux);
                    }
                }
                //Requisito Restricción
                if(nodo_a_eliminar.toString().contains("RRes ") && !this.getDocPpal().getmReqRest().isEmpty()){
                    int i=0;
                    while((i<this.getDocPpal().getmReqRest().size())&&!(this.getDocPpal().getmReqRest().get(i).getNombre().equals(nodo_a_eliminar.toString()))){
                        i++;
                    }
                    if(i<this.getDocPpal().getmReqRest().size()){
                            this.getDocPpal().getmReqRest().remove(i);
                            aux.removeNodeFromParent(nodo_a_eliminar);
                            update(docPpal,aux);
                    }
                }
                //Requisito de información
                if(nodo_a_eliminar.toString().contains("RInf ") && !this.getDocPpal().getmReqInfo().isEmpty()){
                    int i=0;
                    while((i<this.getDocPpal().getmReqInfo().size())&&!(this.getDocPpal().getmReqInfo().get(i).getNombre().equals(nodo_a_eliminar.toString()))){
                        i++;
                    }
                    if(i<this.getDocPpal().getmReqInfo().size()){
                            this.getDocPpal().getmReqInfo().remove(i);
                            aux.removeNodeFromParent(nodo_a_eliminar);
                            update(docPpal,aux);
                    }
                }
                //Parrafo
                if(nodo_a_eliminar.toString().contains("Parr ") && !this.getDocPpal().getmParrafo().isEmpty()){
                    int i=0;
                    while((i<this.getDocPpal().getmParrafo().size())&&!(this.getDocPpal().getmParrafo().get(i).getNombre().equals(nodo_a_eliminar.toString()))){
                        i++;
                    }
                    if(i<this.getDocPpal().getmParrafo().size()){
                            this.getDocPpal().getmParrafo().remove(i);
                            aux.removeNodeFromParent(nodo_a_eliminar);
                            update(docPpal,aux);
                    }
                }                
                //Participante
                if(nodo_a_eliminar.toString().contains("Parti ") && !this.getDocPpal().getmParticipante().isEmpty()){
                    int i=0;
                    while((i<this.getDocPpal().getmParticipante().size())&&!(this.getDocPpal().getmParticipante().get(i).getNombre().equals(nodo_a_eliminar.toString()))){
                        i++;
                    }
                    if(i<this.getDocPpal().getmParticipante().size()){
                            this.getDocPpal().getmParticipante().remove(i);
                            aux.removeNodeFromParent(nodo_a_eliminar);
                            update(docPpal,aux);
                    }
                }
                //Objetivo
                if(nodo_a_eliminar.toString().startsWith("Obj ") && !this.getDocPpal().getmObjetivos().isEmpty()){
                    int i=0;
                    while((i<this.getDocPpal().getmObjetivos().size())&&!(this.getDocPpal().getmObjetivos().get(i).getNombre().equals(nodo_a_eliminar.toString()))){
                        i++;
                    }
                    if(i<this.getDocPpal().getmObjetivos().size()){
                            this.getDocPpal().getmObjetivos().remove(i);
                            aux.removeNodeFromParent(nodo_a_eliminar);
                            update(docPpal,aux);
                    }
                }
                //Organizacion
                if(nodo_a_eliminar.toString().contains("Org ") && !this.getDocPpal().getmOrganizacion().isEmpty()){
                    int i=0;
                    while((i<this.getDocPpal().getmOrganizacion().size())&&!(this.getDocPpal().getmOrganizacion().get(i).getNombre().equals(nodo_a_eliminar.toString()))){
                        i++;
                    }
                    if(i<this.getDocPpal().getmOrganizacion().size()){
                            this.getDocPpal().getmOrganizacion().remove(i);
                            aux.removeNodeFromParent(nodo_a_eliminar);
                            update(docPpal,aux);
                    }
                }
                //Reunion
                if(nodo_a_eliminar.toString().contains("Reu ") && !this.getDocPpal().getmReunion().isEmpty()){
                    int i=0;
                    while((i<this.getDocPpal().getmReunion().size())&&!(this.getDocPpal().getmReunion().get(i).getNombre().equals(nodo_a_eliminar.toString()))){
                        i++;
                    }
                    if(i<this.getDocPpal().getmReunion().size()){
                            this.getDocPpal().getmReunion().remove(i);
                            aux.removeNodeFromParent(nodo_a_eliminar);
                            update(docPpal,aux);
                    }
                }
                //Fichero Grafico
                if(nodo_a_eliminar.toString().contains("FG ") && !this.getDocPpal().getmFicheroGrafico().isEmpty()){
                    int i=0;
                    while((i<this.getDocPpal().getmFicheroGrafico().size())&&!(this.getDocPpal().getmFicheroGrafico().get(i).getNombre().equals(nodo_a_eliminar.toString()))){
                        i++;
                    }
                    if(i<this.getDocPpal().getmFicheroGrafico().size()){
                            this.getDocPpal().getmFicheroGrafico().remove(i);
                            aux.removeNodeFromParent(nodo_a_eliminar);
                            update(docPpal,aux);
                    }
                }
                //Matriz de rastreabilidad
                if(nodo_a_eliminar.toString().contains("MRast ") && !this.getDocPpal().getmRastreabilidad().isEmpty()){
                    int i=0;
                    while((i<this.getDocPpal().getmRastreabilidad().size())&&!(this.getDocPpal().getmRastreabilidad().get(i).getNombre().equals(nodo_a_eliminar.toString()))){
                        i++;
                    }
                    if(i<this.getDocPpal().getmRastreabilidad().size()){
                            this.getDocPpal().getmRastreabilidad().remove(i);
                            aux.removeNodeFromParent(nodo_a_eliminar);
                            update(docPpal,aux);
                    }
                }
                //Seccion
                if(nodo_a_eliminar.toString().contains("Secc ") && !this.getDocPpal().getmSeccion().isEmpty()){
                    int i=0;
                    while((i<this.getDocPpal().getmSeccion().size())&&!(this.getDocPpal().getmSeccion().get(i).getNombre().equals(nodo_a_eliminar.toString()))){
                        i++;
                    }
                    if(i<this.getDocPpal().getmSeccion().size()){
                            this.getDocPpal().getmSeccion().remove(i);
                            aux.removeNodeFromParent(nodo_a_eliminar);
                            update(docPpal,aux);
                    }
                }
                
            }else{mostrarMensaje("No puedes eliminar el documento!");}
        }
    }

    /**
     * Opens the organization form under the document or a section. Like the meeting and
     * participant forms, it does not receive jEleme.
     */
    private void jbtnNuevaOrganizacionActionPerformed(ActionEvent evt) {
        TreePath tp= this.getJtreDocumento().getSelectionPath();          
        if (tp == null) { 
            mostrarMensaje("Debes seleccionar un nodo");      
        }else{
            MutableTreeNode seleccionado = (MutableTreeNode) tp.getLastPathComponent();
            String tipo= "";
            String cad= seleccionado.toString();
            tipo=tipo+Character.toString(cad.charAt(0));
            tipo=tipo+Character.toString(cad.charAt(1));

            // Accepts "Do" or "Se" parents only.
            if(tipo.equals("Do")|| tipo.equals("Se")){
                int insertIndex= 0;
                if (seleccionado.getChildCount() != 0)
                    insertIndex = seleccionado.getChildCount();
                // Frame, document, parent and insert index, the same as the meeting form.
                jfrmOrganizacion jOrg= new jfrmOrganizacion(this,this.getDocPpal(),seleccionado,insertIndex);
                jOrg.setVisible(true);
                this.setEnabled(false);
            }else{
                mostrarMensaje("Debes seleccionar un documento o una sección");   
            }
        }  
    }

    /**
     * Exports the document preview as an HTML file. It applies the stylesheet to resultado.xml and
     * writes the result next to the path the user chose.
     */
    private void jbtnNuevoFicheroHTMLActionPerformed(ActionEvent evt) {
        JFileChooser selectorArchivo = new JFileChooser();
        File ruta;
        // The dialog's return code is not checked; only a null selected file stops the export
        // below.
        selectorArchivo.showSaveDialog(null);
        ruta = selectorArchivo.getSelectedFile();
        if (ruta == null) {
            return;
        }
        
        // A new factory and transformer are built on each export; transformar builds its own
        // separately.
        TransformerFactory tFactory = TransformerFactory.newInstance();
        Transformer transformer = null;  
        try {
            // The stylesheet and, below, resultado.xml are relative paths, resolved against the
            // process's working directory, so both must exist there when exporting.
            transformer = tFactory.newTransformer(new StreamSource("src/modelo/XMLDocumentoReq1.xsl"));
        } catch (TransformerConfigurationException ex) {
            // Without the stylesheet there is nothing to write: the error is logged and shown.
            Logger.getLogger(jfrmPrincipal.class.getName()).log(Level.SEVERE, null, ex);
            mostrarMensaje("No se pudo leer la hoja de estilo");
            return;
        }  
        // ".html" is always appended to the chosen path. Choosing "informe" writes
        // "informe.html"; choosing "informe.html" writes "informe.html.html". The file is closed
        // on every path, and a failure is shown instead of the success message.
        try (FileOutputStream salida = new FileOutputStream(ruta.getPath()+".html")) {
            // Reads resultado.xml as the transform input, the same file transformar renders into
            // the preview.
            transformer.transform(new StreamSource("resultado.xml"), new StreamResult(salida));
        } catch (IOException | TransformerException ex) {
            Logger.getLogger(jfrmPrincipal.class.getName()).log(Level.SEVERE, null, ex);
            mostrarMensaje("No se pudo crear el fichero");
            return;
        }  
        mostrarMensaje("fichero creado");
    }

    /**
     * Recomputes which popup items are visible for the current selection just before the menu
     * appears.
     */
    private void jPopupMenu1PopupMenuWillBecomeVisible(PopupMenuEvent evt) {
        
        TreePath tp= this.getJtreDocumento().getSelectionPath();   
        // Menu items are chosen from the label of the current selection each time the popup opens;
        // with nothing selected only Eliminar is offered, and it asks for a node.
        MutableTreeNode aux = tp == null ? null : (MutableTreeNode) tp.getLastPathComponent();
        // Everything optional is hidden first, so only the items that match the current label end
        // up visible.
        jmenuAnadirPaso.setVisible(false);
        jmenuAnadirExcepcion.setVisible(false);
        jMenuAnadirSubObjetivo.setVisible(false);
        jmnuEditar.setVisible(false);
        if(aux!=null){
            // A use-case label enables both adding a step and editing the use case, the only kind
            // jmnuEditarActionPerformed handles.
            if(aux.toString().contains("CU ")){
                jmenuAnadirPaso.setVisible(true);
                jmnuEditar.setVisible(true);
            }
            // A step label enables adding an exception to it.
            if(aux.toString().contains("Paso ")){
                jmenuAnadirExcepcion.setVisible(true);
            }
            // contains is used, so any label holding "Obj " shows the subobjective item.
            if(aux.toString().contains("Obj ")){
                jMenuAnadirSubObjetivo.setVisible(true);
            }
        }
        
    }

    /**
     * Hides the optional items again when the menu closes. The next opening recalculates them from
     * the selection at that moment.
     */
    private void jPopupMenu1PopupMenuWillBecomeInvisible(PopupMenuEvent evt) {
        jmenuAnadirPaso.setVisible(false);
        jmenuAnadirExcepcion.setVisible(false);
        jMenuAnadirSubObjetivo.setVisible(false);
        jmnuEditar.setVisible(false);
    }

    /**
     * Opens the step form under the selected use case. The step form gets only this frame, the
     * node and the index, not the document.
     */
    private void jmenuAnadirPasoActionPerformed(ActionEvent evt) {
        TreePath tp= this.getJtreDocumento().getSelectionPath();   
        if (tp == null) { 
            mostrarMensaje("Debes seleccionar un nodo");      
        }else{
                    MutableTreeNode seleccionado = (MutableTreeNode) tp.getLastPathComponent();
                    String tipo= "";
                    String cad= seleccionado.toString();
                    tipo=tipo+Character.toString(cad.charAt(0));
                    tipo=tipo+Character.toString(cad.charAt(1));		
                    // Only the first two characters are compared, so any label starting with "CU"
                    // is accepted.
                    if(tipo.equals("CU")){
                        int insertIndex= 0;
                        // New steps are appended after the use case's existing children (steps
                        // already present).
                        if (seleccionado.getChildCount() != 0)
                                insertIndex = seleccionado.getChildCount();
                        jfrmPaso jfPaso=new jfrmPaso(this,seleccionado,insertIndex);
                        jfPaso.setVisible(true);
                        this.setEnabled(false);
                    }else{
                        mostrarMensaje("Debes seleccionar un caso de uso");
                    }
        }  
    }

    /**
     * Opens the exception form under the selected step, with the same frame, node and index
     * arguments as the step form.
     */
    private void jmenuAnadirExcepcionActionPerformed(ActionEvent evt) {
        TreePath tp= this.getJtreDocumento().getSelectionPath();          
        if (tp == null) { 
            mostrarMensaje("Debes seleccionar un nodo");      
        }else{
            MutableTreeNode seleccionado = (MutableTreeNode) tp.getLastPathComponent();
            String tipo= "";
            String cad= seleccionado.toString();
            tipo=tipo+Character.toString(cad.charAt(0));
            tipo=tipo+Character.toString(cad.charAt(1));		
            // Only the first two characters are compared, here "Pa", matching "Paso " labels.
            if(tipo.equals("Pa")){
                int insertIndex= 0;
                if (seleccionado.getChildCount() != 0)
                    insertIndex = seleccionado.getChildCount();
                jfrmExcepcion jfExcepcion=new jfrmExcepcion(this,seleccionado,insertIndex);
                jfExcepcion.setVisible(true);
                this.setEnabled(false);
            }else{
                mostrarMensaje("Debes seleccionar un paso");
            }
        }        
    }
       
    /**
     * Opens jfrmObjetivos in subobjective mode, using the constructor that takes only the frame,
     * the parent objective node and the insert index.
     */
    private void jMenuAnadirSubObjetivoActionPerformed(ActionEvent evt) {
        TreePath tp= this.getJtreDocumento().getSelectionPath();          
        if (tp == null) { 
            mostrarMensaje("Debes seleccionar un nodo");      
        }else{
            MutableTreeNode seleccionado = (MutableTreeNode) tp.getLastPathComponent();
            String tipo= "";
            String cad= seleccionado.toString();
            tipo=tipo+Character.toString(cad.charAt(0));
            tipo=tipo+Character.toString(cad.charAt(1));		
            // The objective is recognised by the "Ob" prefix of its label.
            if(tipo.equals("Ob")){
                int insertIndex= 0;
                if (seleccionado.getChildCount() != 0)
                    insertIndex = seleccionado.getChildCount();
                jfrmObjetivos jfObjetivo=new jfrmObjetivos(this,seleccionado,insertIndex);
                jfObjetivo.setVisible(true);
                this.setEnabled(false);
            }else{
                mostrarMensaje("Debes seleccionar un objetivo");
            }
        }    
    }

    /**
     * Opens an existing use case for editing. It finds the use case whose name equals the selected
     * label and does nothing when none matches or the label has no "CU ".
     */
    private void jmnuEditarActionPerformed(ActionEvent evt) {
        // getLastSelectedPathComponent gives the selected node; the popup only shows this item for
        // "CU " labels.
        MutableTreeNode nodo_a_editar = (MutableTreeNode) jtreDocumento.getLastSelectedPathComponent();
        int insertIndex = 0;        
        if(nodo_a_editar.toString().contains("CU ")){
            int i=0;
            while((i<this.docPpal.getCasodeUso().size())&& !(this.docPpal.getCasodeUso().get(i).getNombre().equals(nodo_a_editar.toString()))){
                i++;
            }
            if(i<this.docPpal.getCasodeUso().size()){
                // This constructor takes the existing CasodeUso object and true instead of a
                // parent node and index, unlike the creation path in jbtnNuevoCUActionPerformed.
                jfrmCasodeUso editarCU = new jfrmCasodeUso(this,this.docPpal.getCasodeUso().get(i),true);
                editarCU.setVisible(true);
                this.setEnabled(false);
                
            }
        }
    }

  public javax.swing.JTree getJtreDocumento() {
    return jtreDocumento;
  }
  public jfrmElementoCreado getJEleme() {
    return jEleme;
  }
  /**
   * Replaces only the field. Handlers and getJtreDocumento then use the new tree, while
   * jScrollPane1 still shows the component placed there by initComponents.
   */
  public void setJtreDocumento(javax.swing.JTree jtreDocumento) {
    this.jtreDocumento = jtreDocumento;
  }
  /**
   * Shows a modal warning titled "Advertencia" centred on this frame; the calling handler
   * continues only after it is dismissed.
   */
  protected void mostrarMensaje(String mensaje) {
	        JOptionPane.showMessageDialog(this, mensaje, 
	                                      "Advertencia", JOptionPane.WARNING_MESSAGE);
  }
    
    /**
     * Applies the stylesheet to resultado.xml in memory, puts the HTML into the preview pane and
     * returns the same text. Any configuration or transform failure propagates as an exception to
     * the caller, which for update means it is logged.
     */
    public  String transformar() throws Exception {
        //obtiene los objetos stream de los ficheros XML
        String xmlOrigen = "resultado.xml";
        String xslOrigen = "src/modelo/XMLDocumentoReq1.xsl";  
        
        // Both inputs are File-based relative paths, resolved against the working directory, as in
        // the export.
        Source xmlSource =new StreamSource(new File(xmlOrigen));
        Source xsltSource =  new StreamSource(new File(xslOrigen));   
        
        // The output is buffered in a StringWriter, so the preview is replaced only after the
        // transform has finished.
        StringWriter cadenaSalida = new StringWriter();
        Result bufferResultado = new StreamResult(cadenaSalida);
        //obtiene el objeto transformer
        TransformerFactory factoriaTrans = TransformerFactory.newInstance();
        Transformer transformador = factoriaTrans.newTransformer(xsltSource);
            //transforma la salida
        transformador.transform(xmlSource, bufferResultado);
            //obtiene el resultado en forma de cadena y lo presenta en jtpDocumento
        jtpDocumento.setText(cadenaSalida.toString());
	// The returned string is identical to what was set in jtpDocumento.
	return cadenaSalida.toString();
    }

  /**
   * Refresh after any change. It installs a new RendererArbol, asks the document for its XML, then
   * transforms and shows it. The deletion code calls this directly with the tree model as arg,
   * which is not used.
   */
  public void update(Observable o, Object arg) {
        try {
            this.getJtreDocumento().setCellRenderer(new RendererArbol());
            // toXML runs before transformar, which then reads resultado.xml; this order must be
            // kept for the preview to reflect the change just made.
            this.getDocPpal().toXML();
            transformar();
        } catch (Exception ex) {
            Logger.getLogger(jfrmPrincipal.class.getName()).log(Level.SEVERE, null, ex);
        }
        
    }

    
  public DocumentoReq getDocPpal(){
      return docPpal;
  }
 /**
  * Returns the selected node's label, or an empty string after showing a warning when nothing is
  * selected; callers cannot tell that case from a node whose label is empty.
  */
 public String get_SelectedNode(){
     String aux= "";
     TreePath tp= this.getJtreDocumento().getSelectionPath();   
     if (tp == null) { 
            mostrarMensaje("Debes seleccionar un nodo");      
        }else{
            MutableTreeNode seleccionado = (MutableTreeNode) tp.getLastPathComponent();
            aux= seleccionado.toString();
        }
     // aux still holds "" when the warning branch ran.
     return aux;
 }

      
}
