/*
 * Collects a new organisation's data on three tabs (General, Detalles, Comentarios), prefilled
 * with sample values, and turns it into a model object and a tree node when Aceptar is pressed.
 * The constructor only stores the main frame, the document, and the tree parent and index for the
 * node, then builds the widgets; no input is read until the button is clicked. Aceptar first
 * requires every input to be non-empty, then checks teléfono and then fax with
 * jfrmCasodeUso.isNumeric, and only after that parses both numbers and calls the document. Every
 * failed check shows a warning and leaves the window open with the typed input intact.
 */
package vista;

import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;

import modelo.DocumentoReq;
import modelo.Organizacion;

/**
 * Form for a new Organizacion. On Aceptar it builds the organisation through the DocumentoReq it
 * was given and adds a node with its name to the main frame's tree. The main frame is re-enabled
 * on every way out of this window.
 */
public class jfrmOrganizacion extends javax.swing.JFrame {

    /**
     * Document model on which nuevaOrganizacion is called; this form holds the reference and never
     * replaces it.
     */
    DocumentoReq auxDocPpal;
    /**
     * Main frame whose tree receives the new node; it is also re-enabled and sent update once the
     * organisation exists.
     */
    jfrmPrincipal jfaux;
    /**
     * Parent of the new node, used with auxinsertIndex as the position among its children; both
     * are kept exactly as the caller passed them, so for a DefaultMutableTreeNode parent the index
     * must lie between 0 and the parent's child count when Aceptar runs.
     */
    MutableTreeNode auxinsertNode;
    int auxinsertIndex;

    /**
     * Stores the collaborators before initComponents and never calls setVisible, so the window
     * appears only when the caller shows it; the tree position is fixed at this point and not
     * recomputed later.
     */
    public jfrmOrganizacion(jfrmPrincipal jf, DocumentoReq docPpal, MutableTreeNode insertNode, int insertIndex) {
        auxinsertNode = insertNode;
        auxinsertIndex = insertIndex;
        jfaux = jf;
        auxDocPpal = docPpal;
        initComponents();
    }

    /**
     * Builds the three tabs and the Aceptar button and prefills every input, so a fresh window
     * passes every check on Aceptar unchanged: all text inputs start non-empty and both number
     * fields start at 0.
     */
    @SuppressWarnings("unchecked")

    private void initComponents() {

        jTabOrganizacion = new javax.swing.JTabbedPane();
        jpanGeneral = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jtxtNombre = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jtxtAutores = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        jtxtFuentes = new javax.swing.JTextField();
        jpanDetalles = new javax.swing.JPanel();
        jLabel4 = new javax.swing.JLabel();
        jtxtDireccion = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        jtxtTelefono = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        jtxtFax = new javax.swing.JTextField();
        jpanComentarios = new javax.swing.JPanel();
        jLabel7 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jtxaComentarios = new javax.swing.JTextArea();
        jbtnAceptar = new javax.swing.JButton();

        // DISPOSE_ON_CLOSE disposes the window when the user closes it, which fires the
        // windowClosed listener below; without it no windowClosed event would reach
        // formWindowClosed and the main frame would stay disabled.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Nueva organización");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosed(java.awt.event.WindowEvent evt) {
                formWindowClosed(evt);
            }
        });

        jLabel1.setText("Nombre:");

        // Sample name; the document receives it with the prefix "Org ", so the default becomes
        // "Org Prueba Organizacion".
        jtxtNombre.setText("Prueba Organizacion");

        jLabel2.setText("Autores:");

        jtxtAutores.setText("PD");

        jLabel3.setText("Fuentes:");

        jtxtFuentes.setText("PD");

        GroupLayout jpanGeneralLayout = new GroupLayout(jpanGeneral);
        jpanGeneral.setLayout(jpanGeneralLayout);
        // Each row is a label followed by its field; fields prefer widths of about 322 to 329
        // pixels and may grow to Short.MAX_VALUE, so extra window width goes to the fields while
        // labels keep their natural size.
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
        // Rows start 32 pixels below the tab top with label and field sharing a baseline; the
        // Autores and Fuentes fields are pinned to 87 pixels tall because their minimum and
        // maximum are both PREFERRED_SIZE.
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
        // Tabs are added in display order General, Detalles, Comentarios, so their indexes are 0,
        // 1 and 2.
        jTabOrganizacion.addTab("General", jpanGeneral);

        jLabel4.setText("Dirección:");

        jtxtDireccion.setText("PD");

        jLabel5.setText("Teléfono:");

        // Telefono and fax are ints, so they start with a number rather than "PD".
        jtxtTelefono.setText("0");

        jLabel6.setText("Fax:");

        jtxtFax.setText("0");

        GroupLayout jpanDetallesLayout = new GroupLayout(jpanDetalles);
        jpanDetalles.setLayout(jpanDetallesLayout);
        // Same row pattern as the General tab: fields stretch, labels do not.
        jpanDetallesLayout.setHorizontalGroup(
            jpanDetallesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpanDetallesLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jpanDetallesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jpanDetallesLayout.createSequentialGroup()
                        .addComponent(jLabel4)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jtxtDireccion, GroupLayout.DEFAULT_SIZE, 320, Short.MAX_VALUE))
                    .addGroup(jpanDetallesLayout.createSequentialGroup()
                        .addComponent(jLabel5)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jtxtTelefono, GroupLayout.DEFAULT_SIZE, 324, Short.MAX_VALUE))
                    .addGroup(jpanDetallesLayout.createSequentialGroup()
                        .addComponent(jLabel6)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jtxtFax, GroupLayout.DEFAULT_SIZE, 350, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // Here each field keeps its default height, and rows are separated by fixed 18-pixel gaps.
        jpanDetallesLayout.setVerticalGroup(
            jpanDetallesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpanDetallesLayout.createSequentialGroup()
                .addGap(28, 28, 28)
                .addGroup(jpanDetallesLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel4)
                    .addComponent(jtxtDireccion, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(jpanDetallesLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel5)
                    .addComponent(jtxtTelefono, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(jpanDetallesLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel6)
                    .addComponent(jtxtFax, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jTabOrganizacion.addTab("Detalles", jpanDetalles);

        jLabel7.setText("Comentarios: ");

        jtxaComentarios.setColumns(20);
        jtxaComentarios.setRows(5);
        // Comentarios is prefilled too, because an empty area would make Aceptar refuse the form.
        jtxaComentarios.setText("PD");
        jScrollPane1.setViewportView(jtxaComentarios);

        GroupLayout jpanComentariosLayout = new GroupLayout(jpanComentarios);
        jpanComentarios.setLayout(jpanComentariosLayout);
        jpanComentariosLayout.setHorizontalGroup(
            jpanComentariosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpanComentariosLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jpanComentariosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 375, Short.MAX_VALUE)
                    .addComponent(jLabel7))
                .addContainerGap())
        );
        jpanComentariosLayout.setVerticalGroup(
            jpanComentariosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpanComentariosLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel7)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 218, Short.MAX_VALUE)
                .addContainerGap())
        );
        jTabOrganizacion.addTab("Comentarios", jpanComentarios);

        jbtnAceptar.setText("Aceptar");
        jbtnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnAceptarActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The tab pane prefers 400 pixels and stretches with the window, while the button stays
        // 167 pixels from the left edge however wide the window becomes.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jTabOrganizacion, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(167, 167, 167)
                        .addComponent(jbtnAceptar)))
                .addContainerGap())
        );
        // The tab pane is fixed at 288 pixels tall with the button 18 pixels below it; only the
        // bottom gap can grow.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jTabOrganizacion, GroupLayout.PREFERRED_SIZE, 288, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(jbtnAceptar)
                .addContainerGap(21, Short.MAX_VALUE))
        );

        // pack sizes the frame from the preferred sizes declared above, so it has to run after
        // every layout is installed.
        pack();
    }

    /**
     * Reached both when the user closes the window and after dispose() in the Aceptar handler.
     */
    private void formWindowClosed(java.awt.event.WindowEvent evt) {
        // Closing without Aceptar creates nothing, so restoring input to the main frame is the
        // only effect of cancelling; after Aceptar this runs a second time on an already enabled
        // frame.
        jfaux.setEnabled(true);
        this.dispose();
    }

    private void jbtnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        // Validation stops at the first failure: empty inputs, then teléfono, then fax, each with
        // its own message.
        if (comprobarTexto()) {
            // Checked only after the emptiness test, so an empty number field gets the "fill all
            // fields" message instead.
            if (!jfrmCasodeUso.isNumeric(jtxtTelefono.getText())) {
                mostrarmensaje("El campo telefono debe ser un número");
            } else if (!jfrmCasodeUso.isNumeric(jtxtFax.getText())) {
                // Reached only when teléfono passed, so with both numbers invalid the user sees
                // only the teléfono message.
                mostrarmensaje("El campo fax debe ser un número");
            } else {
                // Both numbers are parsed only here, after the isNumeric checks; parseInt keeps
                // just the value, so "0123" is stored as 123 and leading zeros are lost.
                Organizacion newOrganizacion = auxDocPpal.nuevaOrganizacion("Org " + jtxtNombre.getText(), jtxtAutores.getText(), jtxtFuentes.getText(), jtxtDireccion.getText(), Integer.parseInt(jtxtTelefono.getText()), Integer.parseInt(jtxtFax.getText()), jtxaComentarios.getText());
                // The node shows the name held by the returned Organizacion, not the raw text from
                // the field.
                MutableTreeNode node = new DefaultMutableTreeNode(newOrganizacion.getNombre());
                // The cast requires the main tree to use a DefaultTreeModel; insertNodeInto also
                // notifies the JTree, so the new node appears at once.
                DefaultTreeModel model = (DefaultTreeModel) jfaux.getJtreDocumento().getModel();
                model.insertNodeInto(node, auxinsertNode, auxinsertIndex);
                // The dialog is modal, so the re-enable, update and dispose below wait until the
                // user dismisses it.
                mostrarmensaje("Insertada la Organizacion " + newOrganizacion.getNombre());
                jfaux.setEnabled(true);
                // Sent only after the node is already in the tree, so the main frame sees the tree
                // including the new organisation.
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
        // Seven inputs on the three tabs are tested, the two number fields among them, so an empty
        // teléfono or fax never reaches parseInt; a field holding only spaces still passes.
        if (jtxtNombre.getText().equals("") || jtxtAutores.getText().equals("") || jtxtFuentes.getText().equals("") || jtxtDireccion.getText().equals("") || jtxtTelefono.getText().equals("") || jtxtFax.getText().equals("") || jtxaComentarios.getText().equals("")) {
            return false;
        } else {
            return true;
        }
    }

    private javax.swing.JTabbedPane jTabOrganizacion;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JPanel jpanGeneral;
    private javax.swing.JPanel jpanDetalles;
    private javax.swing.JPanel jpanComentarios;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextField jtxtNombre;
    private javax.swing.JTextField jtxtAutores;
    private javax.swing.JTextField jtxtFuentes;
    private javax.swing.JTextField jtxtDireccion;
    private javax.swing.JTextField jtxtTelefono;
    private javax.swing.JTextField jtxtFax;
    private javax.swing.JTextArea jtxaComentarios;
    private javax.swing.JButton jbtnAceptar;

    /**
     * Every message, success included, uses the warning icon and the title "Advertencia"; the
     * dialog is modal and centred on this frame.
     */
    private void mostrarmensaje(String mensaje) {
        JOptionPane.showMessageDialog(this, mensaje, "Advertencia", JOptionPane.WARNING_MESSAGE);
    }
}
