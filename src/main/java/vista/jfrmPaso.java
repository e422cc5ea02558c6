/*
 * Asks for a step number and a description, finds the use case in the main frame's document whose
 * name equals the label of the given tree node, and adds the step to it. It then inserts a "Paso
 * N" node at the given index under that same node. Validation has two stages, empty fields first
 * and then the number format through jfrmCasodeUso.isNumeric, and the document and tree change
 * only after both pass. On success the main frame is re-enabled and updated, and this window is
 * disposed.
 */
package vista;

import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;

import modelo.CasodeUso;
import modelo.DocumentoReq;
import modelo.PasoCU;

/**
 * Form for a new step of a use case. insertNode is the use case's tree node; its label is the use
 * case's name, which is how the use case is found in the document. The main frame is re-enabled
 * on every way out of this window.
 */
public class jfrmPaso extends javax.swing.JFrame {

    DocumentoReq auxDocPpal;
    jfrmPrincipal jfaux;
    /**
     * Serves as both the insertion parent and the lookup key: its toString must equal a use case's
     * getNombre. For a DefaultMutableTreeNode, toString is the user object's toString, i.e. the
     * label shown in the tree.
     */
    MutableTreeNode auxinsertNode;
    /**
     * Child index for the new step node; with DefaultMutableTreeNode parents it must lie between 0
     * and the parent's child count.
     */
    int auxinsertIndex;

    /**
     * Stores references only. The use case is looked up at Aceptar, so it is matched against the
     * document's names as they are at that moment.
     */
    public jfrmPaso(jfrmPrincipal jf, MutableTreeNode insertNode, int insertIndex) {
        auxinsertNode = insertNode;
        auxinsertIndex = insertIndex;
        jfaux = jf;
        // No document is passed in; the main frame's one is used.
        auxDocPpal = jf.getDocPpal();
        initComponents();
    }

    @SuppressWarnings("unchecked")

    private void initComponents() {

        jTabPaso = new javax.swing.JTabbedPane();
        jpanGeneral = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jtxtNumero = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jtxaDescripcion = new javax.swing.JTextArea();
        jbtnAceptar = new javax.swing.JButton();

        // DISPOSE_ON_CLOSE makes windowClosed fire, which re-enables the main frame.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Nuevo Paso");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosed(java.awt.event.WindowEvent evt) {
                formWindowClosed(evt);
            }
        });

        jLabel1.setText("Número:");

        // The defaults "1" and "PD" let a fresh form pass both the empty check and the number
        // check.
        jtxtNumero.setText("1");

        jLabel2.setText("Descripción:");

        jtxaDescripcion.setColumns(20);
        jtxaDescripcion.setRows(5);
        jtxaDescripcion.setText("PD");
        // The description area scrolls inside the General tab and grows with it, from a preferred
        // height of 150.
        jScrollPane1.setViewportView(jtxaDescripcion);

        GroupLayout jpanGeneralLayout = new GroupLayout(jpanGeneral);
        jpanGeneral.setLayout(jpanGeneralLayout);
        jpanGeneralLayout.setHorizontalGroup(
            jpanGeneralLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpanGeneralLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jpanGeneralLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jpanGeneralLayout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jtxtNumero, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jLabel2)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 375, Short.MAX_VALUE))
                .addContainerGap())
        );
        jpanGeneralLayout.setVerticalGroup(
            jpanGeneralLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpanGeneralLayout.createSequentialGroup()
                .addGap(32, 32, 32)
                .addGroup(jpanGeneralLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(jtxtNumero, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLabel2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
                .addContainerGap())
        );
        jTabPaso.addTab("General", jpanGeneral);

        jbtnAceptar.setText("Aceptar");
        jbtnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnAceptarActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jTabPaso, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(167, 167, 167)
                        .addComponent(jbtnAceptar)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jTabPaso, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(jbtnAceptar)
                .addContainerGap(21, Short.MAX_VALUE))
        );

        pack();
    }

    /**
     * Reached both when the user closes the window and after dispose() in the Aceptar handler.
     */
    private void formWindowClosed(java.awt.event.WindowEvent evt) {
        jfaux.setEnabled(true);
        this.dispose();
    }

    /**
     * The step is stored through the use case (nuevoPaso persists it), then its node "Paso N" goes
     * under the use case's node. The deletion code reads N back from that label, so keep it so.
     */
    private void jbtnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        if (comprobarTexto()) {
            // Integer.parseInt below throws NumberFormatException on text it cannot read, so this
            // check must turn such text away before the handler gets there.
            if (!jfrmCasodeUso.isNumeric(jtxtNumero.getText())) {
                mostrarmensaje("El campo número debe ser un número");
            } else {
                CasodeUso CU = null;
                // Linear search in getCasodeUso order; the first use case whose name matches wins,
                // so when two use cases share a name the step goes to the earlier one.
                for (CasodeUso c : auxDocPpal.getCasodeUso()) {
                    if (c.getNombre().equals(auxinsertNode.toString())) {
                        CU = c;
                        break;
                    }
                }
                // The node label uses getNumeroPaso of the returned step, not the typed text:
                // typing "3" gives "Paso 3" when nuevoPaso keeps the number.
                PasoCU newPaso = CU.nuevoPaso(Integer.parseInt(jtxtNumero.getText()), jtxaDescripcion.getText());
                MutableTreeNode node = new DefaultMutableTreeNode("Paso " + newPaso.getNumeroPaso());
                // The cast requires the main tree's model to be a DefaultTreeModel, whose
                // insertNodeInto notifies the tree view of the new child.
                DefaultTreeModel model = (DefaultTreeModel) jfaux.getJtreDocumento().getModel();
                model.insertNodeInto(node, auxinsertNode, auxinsertIndex);
                // Modal: the remaining steps wait until the user closes the message.
                mostrarmensaje("Insertado el Paso " + newPaso.getNumeroPaso());
                // Re-enabled here and again by formWindowClosed, once dispose below fires
                // windowClosed.
                jfaux.setEnabled(true);
                // Rewrites resultado.xml, which nests the step in its use case.
                jfaux.update(null, evt);
                this.dispose();
            }
        } else {
            mostrarmensaje("Debes rellenar todos los campos!!");
        }
    }

    /**
     * A field fails only if it is exactly empty.
     */
    private boolean comprobarTexto() {
        // Whitespace passes here, and so does non-numeric text such as "abc", which the handler's
        // number check then turns away.
        if (jtxtNumero.getText().equals("") || jtxaDescripcion.getText().equals("")) {
            return false;
        } else {
            return true;
        }
    }

    private javax.swing.JTabbedPane jTabPaso;
    private javax.swing.JPanel jpanGeneral;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JTextField jtxtNumero;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextArea jtxaDescripcion;
    private javax.swing.JButton jbtnAceptar;

    /**
     * Success and error messages share the "Advertencia" title and warning icon.
     */
    private void mostrarmensaje(String mensaje) {
        JOptionPane.showMessageDialog(this, mensaje, "Advertencia", JOptionPane.WARNING_MESSAGE);
    }
}
