/*
 * Collects a participant's name, authors and sources on one tab, and three role flags plus role
 * and organization on another, then on Aceptar creates the participant through the DocumentoReq
 * given to the constructor. The returned participant's name becomes the label of a tree node,
 * inserted under the given parent at the given index in the main frame's tree model. After that
 * the main frame is updated and this window is disposed. The empty-field check runs first, so a
 * rejected submission leaves the document and the tree as they were and keeps the form open with
 * what the user typed.
 */
package vista;

import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;

import modelo.DocumentoReq;
import modelo.Participante;

/**
 * Form for a new Participante. On Aceptar it builds the participant through the DocumentoReq it
 * was given and adds a node with its name to the main frame's tree. The main frame is re-enabled
 * on every way out of this window.
 */
public class jfrmParticipante extends javax.swing.JFrame {

    /**
     * Document the participant is created in; the caller supplies it, whereas jfrmPaso takes it
     * from the main frame.
     */
    DocumentoReq auxDocPpal;
    /**
     * Main frame: it supplies the tree model, and it is re-enabled and updated once this form is
     * done.
     */
    jfrmPrincipal jfaux;
    /**
     * Parent under which the new node is inserted; it is kept as given and not looked up again.
     */
    MutableTreeNode auxinsertNode;
    /**
     * Child index for the new node; with DefaultMutableTreeNode parents it must lie between 0 and
     * the parent's child count, or the insert throws.
     */
    int auxinsertIndex;

    /**
     * Only stores references and builds the widgets. Nothing in the document or tree is touched
     * until Aceptar, and the window is packed but not made visible here.
     */
    public jfrmParticipante(jfrmPrincipal jf, DocumentoReq docPpal, MutableTreeNode insertNode, int insertIndex) {
        auxinsertNode = insertNode;
        auxinsertIndex = insertIndex;
        jfaux = jf;
        auxDocPpal = docPpal;
        initComponents();
    }

    @SuppressWarnings("unchecked")

    private void initComponents() {

        jTabParticipante = new javax.swing.JTabbedPane();
        jpanGeneral = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jtxtNombre = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jtxtAutores = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        jtxtFuentes = new javax.swing.JTextField();
        jpanDetalles = new javax.swing.JPanel();
        jchbEsUsuario = new javax.swing.JCheckBox();
        jchbEsCliente = new javax.swing.JCheckBox();
        jchbEsDesarrollador = new javax.swing.JCheckBox();
        jLabel4 = new javax.swing.JLabel();
        jtxtRol = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        jtxtOrganizacion = new javax.swing.JTextField();
        jbtnAceptar = new javax.swing.JButton();

        // Closing from the title bar disposes the window, which fires windowClosed and so reaches
        // formWindowClosed.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Nuevo participante");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosed(java.awt.event.WindowEvent evt) {
                formWindowClosed(evt);
            }
        });

        jLabel1.setText("Nombre:");

        // Every text field starts non-empty, so a fresh form passes comprobarTexto. The three
        // checkboxes start unselected, so a participant with no role flags is accepted unless the
        // user ticks one.
        jtxtNombre.setText("Prueba Participante");

        jLabel2.setText("Autores:");

        jtxtAutores.setText("PD");

        jLabel3.setText("Fuentes:");

        jtxtFuentes.setText("PD");

        GroupLayout jpanGeneralLayout = new GroupLayout(jpanGeneral);
        jpanGeneral.setLayout(jpanGeneralLayout);
        jpanGeneralLayout.setHorizontalGroup(
            jpanGeneralLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpanGeneralLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jpanGeneralLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jpanGeneralLayout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addGap(12, 12, 12)
                        .addComponent(jtxtNombre, GroupLayout.DEFAULT_SIZE, 322, Short.MAX_VALUE))
                    .addGroup(jpanGeneralLayout.createSequentialGroup()
                        .addComponent(jLabel2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jtxtAutores, GroupLayout.DEFAULT_SIZE, 329, Short.MAX_VALUE))
                    .addGroup(jpanGeneralLayout.createSequentialGroup()
                        .addComponent(jLabel3)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jtxtFuentes, GroupLayout.DEFAULT_SIZE, 328, Short.MAX_VALUE)))
                .addContainerGap())
        );
        jpanGeneralLayout.setVerticalGroup(
            jpanGeneralLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpanGeneralLayout.createSequentialGroup()
                .addGap(32, 32, 32)
                .addGroup(jpanGeneralLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(jtxtNombre, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jpanGeneralLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(jtxtAutores, GroupLayout.PREFERRED_SIZE, 87, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jpanGeneralLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(jtxtFuentes, GroupLayout.PREFERRED_SIZE, 87, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(12, Short.MAX_VALUE))
        );
        // Tab order is General then Detalles; Aceptar sits outside the tabs and reads fields from
        // both.
        jTabParticipante.addTab("General", jpanGeneral);

        jchbEsUsuario.setText("Es usuario");

        jchbEsCliente.setText("Es cliente");

        jchbEsDesarrollador.setText("Es desarrollador");

        jLabel4.setText("Rol:");

        jtxtRol.setText("PD");

        jLabel5.setText("Organización:");

        jtxtOrganizacion.setText("PD");

        GroupLayout jpanDetallesLayout = new GroupLayout(jpanDetalles);
        jpanDetalles.setLayout(jpanDetallesLayout);
        jpanDetallesLayout.setHorizontalGroup(
            jpanDetallesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpanDetallesLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jpanDetallesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jchbEsUsuario)
                    .addComponent(jchbEsCliente)
                    .addComponent(jchbEsDesarrollador)
                    .addGroup(jpanDetallesLayout.createSequentialGroup()
                        .addComponent(jLabel4)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jtxtRol, GroupLayout.DEFAULT_SIZE, 350, Short.MAX_VALUE))
                    .addGroup(jpanDetallesLayout.createSequentialGroup()
                        .addComponent(jLabel5)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jtxtOrganizacion, GroupLayout.DEFAULT_SIZE, 295, Short.MAX_VALUE)))
                .addContainerGap())
        );
        jpanDetallesLayout.setVerticalGroup(
            jpanDetallesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpanDetallesLayout.createSequentialGroup()
                .addGap(20, 20, 20)
                .addComponent(jchbEsUsuario)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jchbEsCliente)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jchbEsDesarrollador)
                .addGap(18, 18, 18)
                .addGroup(jpanDetallesLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel4)
                    .addComponent(jtxtRol, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(jpanDetallesLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel5)
                    .addComponent(jtxtOrganizacion, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jTabParticipante.addTab("Detalles", jpanDetalles);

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
                        .addComponent(jTabParticipante, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(167, 167, 167)
                        .addComponent(jbtnAceptar)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jTabParticipante, GroupLayout.PREFERRED_SIZE, 288, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(jbtnAceptar)
                .addContainerGap(21, Short.MAX_VALUE))
        );

        // pack sizes the window from the layouts' preferred sizes, e.g. a tab pane 288 high with a
        // preferred width of 400 plus the container gaps.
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
     * Example: Nombre "Ana" is sent as "Parti Ana". The tree label and the message come from
     * getNombre on the returned participant, not from the text field, so whatever name
     * nuevoParticipante keeps is what the tree shows.
     */
    private void jbtnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        if (comprobarTexto()) {
            // The argument order is name, the three flags, rol, organización, autores, fuentes,
            // which differs from the on-screen order; keep it matched to nuevoParticipante's
            // parameters when adding fields.
            Participante newParticipante = auxDocPpal.nuevoParticipante("Parti " + jtxtNombre.getText(), jchbEsUsuario.isSelected(), jchbEsCliente.isSelected(), jchbEsDesarrollador.isSelected(), jtxtRol.getText(), jtxtOrganizacion.getText(), jtxtAutores.getText(), jtxtFuentes.getText());
            MutableTreeNode node = new DefaultMutableTreeNode(newParticipante.getNombre());
            // The cast requires the main tree's model to be a DefaultTreeModel; insertNodeInto
            // also fires the insertion event that makes the tree view show the new node.
            DefaultTreeModel model = (DefaultTreeModel) jfaux.getJtreDocumento().getModel();
            model.insertNodeInto(node, auxinsertNode, auxinsertIndex);
            // showMessageDialog is modal, so the frame is re-enabled, updated and this window
            // disposed only after the user dismisses the message.
            mostrarmensaje("Insertado el Participante " + newParticipante.getNombre());
            // Re-enabled here and again by formWindowClosed, once dispose below fires
            // windowClosed.
            jfaux.setEnabled(true);
            // Runs after the node is inserted and while this window still exists, with null as the
            // first argument and the button event as the second.
            jfaux.update(null, evt);
            this.dispose();
        } else {
            // Nothing is created on this path, and the form keeps its values.
            mostrarmensaje("Debes rellenar todos los campos!!");
        }
    }

    /**
     * A field fails only if it is exactly empty.
     */
    private boolean comprobarTexto() {
        // Only exact emptiness fails, so a field of spaces passes. The checkboxes are not tested,
        // because any combination of them, including none, is valid input.
        if (jtxtNombre.getText().equals("") || jtxtAutores.getText().equals("") || jtxtFuentes.getText().equals("") || jtxtRol.getText().equals("") || jtxtOrganizacion.getText().equals("")) {
            return false;
        } else {
            return true;
        }
    }

    private javax.swing.JTabbedPane jTabParticipante;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JPanel jpanGeneral;
    private javax.swing.JPanel jpanDetalles;
    private javax.swing.JTextField jtxtNombre;
    private javax.swing.JTextField jtxtAutores;
    private javax.swing.JTextField jtxtFuentes;
    private javax.swing.JCheckBox jchbEsUsuario;
    private javax.swing.JCheckBox jchbEsCliente;
    private javax.swing.JCheckBox jchbEsDesarrollador;
    private javax.swing.JTextField jtxtRol;
    private javax.swing.JTextField jtxtOrganizacion;
    private javax.swing.JButton jbtnAceptar;

    /**
     * Every message, the success one included, is titled "Advertencia" with a warning icon, in a
     * modal dialog positioned relative to this window.
     */
    private void mostrarmensaje(String mensaje) {
        JOptionPane.showMessageDialog(this, mensaje, "Advertencia", JOptionPane.WARNING_MESSAGE);
    }
}
