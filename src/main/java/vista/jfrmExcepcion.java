/*
 * Collects a number and a description for a new exception on a use case step, stores it on that
 * step and shows it in the main frame's document tree. The constructor keeps the main frame, the
 * step's tree node and the insertion index, and reads the document from the main frame. Aceptar
 * checks for empty fields and then for a numeric number. It then finds the step by matching the
 * parent node's label against use case names and the node's number against step numbers, inserts
 * the new node, shows a message, re-enables the main frame and asks it to refresh.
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
import modelo.ExcepcionCU;
import modelo.PasoCU;

/**
 * Form for a new exception of a use case step. insertNode is the step's "Paso N" node and its
 * parent is the use case's node, whose label is the use case's name. The main frame is re-enabled
 * on every way out of this window.
 */
public class jfrmExcepcion extends javax.swing.JFrame {

    DocumentoReq auxDocPpal;
    jfrmPrincipal jfaux;
    MutableTreeNode auxinsertNode;
    /**
     * Child position for the new node under auxinsertNode; DefaultTreeModel.insertNodeInto needs
     * it to lie between 0 and that node's current child count.
     */
    int auxinsertIndex;

    public jfrmExcepcion(jfrmPrincipal jf, MutableTreeNode insertNode, int insertIndex) {
        auxinsertNode = insertNode;
        auxinsertIndex = insertIndex;
        jfaux = jf;
        // No document is passed in; the main frame's one is used.
        auxDocPpal = jf.getDocPpal();
        initComponents();
    }

    @SuppressWarnings("unchecked")

    private void initComponents() {

        jTabExcepcion = new javax.swing.JTabbedPane();
        jpanGeneral = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jtxtNumero = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jtxaDescripcion = new javax.swing.JTextArea();
        jbtnAceptar = new javax.swing.JButton();

        // DISPOSE_ON_CLOSE makes windowClosed fire, which re-enables the main frame.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Nueva Excepción");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosed(java.awt.event.WindowEvent evt) {
                formWindowClosed(evt);
            }
        });

        jLabel1.setText("Número:");

        // The number starts as "1" and the description starts non-empty, so an untouched form
        // passes both checks in Aceptar.
        jtxtNumero.setText("1");

        jLabel2.setText("Descripción:");

        jtxaDescripcion.setColumns(20);
        jtxaDescripcion.setRows(5);
        jtxaDescripcion.setText("PD");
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
        jTabExcepcion.addTab("General", jpanGeneral);

        jbtnAceptar.setText("Aceptar");
        jbtnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnAceptarActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Aceptar sits at a fixed gap of 167 from the left edge rather than being centred by the
        // layout.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jTabExcepcion, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(167, 167, 167)
                        .addComponent(jbtnAceptar)))
                .addContainerGap())
        );
        // The tab pane is fixed at 260 high; any extra window height goes to the gap under
        // Aceptar, which prefers 21.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jTabExcepcion, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE)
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
        // Closing without Aceptar leaves the document and the tree untouched; the only effect is
        // re-enabling the main frame.
        jfaux.setEnabled(true);
        this.dispose();
    }

    /**
     * The exception is stored through its step (nuevaExcepcion persists it), then its node
     * "Excep. N" goes under the step's node. The deletion code reads N back from that label, so
     * keep it so.
     */
    private void jbtnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        // Emptiness is checked before the numeric test, so an empty number field gets the fill-in
        // message rather than the number message.
        if (comprobarTexto()) {
            // The numeric rule is the static isNumeric of jfrmCasodeUso, so what counts as a
            // number is decided there; only text that passes it reaches parseInt below.
            if (!jfrmCasodeUso.isNumeric(jtxtNumero.getText())) {
                mostrarmensaje("El campo número debe ser un número");
            } else {
                // substring(5) skips "Paso ", as the deletion code does.
                int numPaso = Integer.parseInt(auxinsertNode.toString().substring(5));
                PasoCU paso = null;
                // The parent node's label must equal a use case name exactly. Only the first such
                // use case is searched, and the outer loop stops there whether or not a step
                // matched; within it, the first step numbered numPaso wins.
                for (CasodeUso c : auxDocPpal.getCasodeUso()) {
                    if (c.getNombre().equals(auxinsertNode.getParent().toString())) {
                        for (PasoCU p : c.getPasoCU()) {
                            if (p.getNumeroPaso() == numPaso) {
                                paso = p;
                                break;
                            }
                        }
                        break;
                    }
                }
                // nuevaExcepcion takes the exception number, then the step number, then the
                // description; parseInt turns a typed "02" into 2.
                ExcepcionCU newExcepcion = paso.nuevaExcepcion(Integer.parseInt(jtxtNumero.getText()), numPaso, jtxaDescripcion.getText());
                // The label is built from the number that the returned exception reports, not from
                // the typed text.
                MutableTreeNode node = new DefaultMutableTreeNode("Excep. " + newExcepcion.getNumeroExcep());
                // insertNodeInto fires the model event that makes the tree view show the new node,
                // which adding the node directly to its parent would not do.
                DefaultTreeModel model = (DefaultTreeModel) jfaux.getJtreDocumento().getModel();
                model.insertNodeInto(node, auxinsertNode, auxinsertIndex);
                // showMessageDialog is modal, so the main frame stays disabled and the refresh
                // below waits until this message is dismissed.
                mostrarmensaje("Insertada la Excepcion " + newExcepcion.getNumeroExcep());
                // dispose below fires windowClosed, which re-enables the main frame a second time.
                jfaux.setEnabled(true);
                // Rewrites resultado.xml, which nests the exception in its step.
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
        // Text made only of spaces is not empty, so it passes here; the number still has to pass
        // isNumeric.
        if (jtxtNumero.getText().equals("") || jtxaDescripcion.getText().equals("")) {
            return false;
        } else {
            return true;
        }
    }

    private javax.swing.JTabbedPane jTabExcepcion;
    private javax.swing.JPanel jpanGeneral;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JTextField jtxtNumero;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextArea jtxaDescripcion;
    private javax.swing.JButton jbtnAceptar;

    private void mostrarmensaje(String mensaje) {
        JOptionPane.showMessageDialog(this, mensaje, "Advertencia", JOptionPane.WARNING_MESSAGE);
    }
}
