/*
 * Collects the data for a new section on three tabs and, on Aceptar, passes it to
 * DocumentoReq.nuevaSeccion with the name prefixed by "Secc ". The section that call returns
 * supplies the label for a new node. That node goes into the main frame's tree model under the
 * parent node and at the index given to the constructor. Accepting and closing both re-enable the
 * main frame. Accepting also calls the main frame's update after the node is inserted.
 */
package vista;

import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;

import modelo.DocumentoReq;
import modelo.Seccion;

/**
 * Form for a new Seccion. On Aceptar it builds the section through the DocumentoReq it was given
 * and adds a node with the section's name to the main frame's tree. The main frame is re-enabled
 * on every way out of this window.
 */
public class jfrmSeccion extends javax.swing.JFrame {

    /**
     * Document model that builds the section; this form touches it only through nuevaSeccion.
     */
    DocumentoReq auxDocPpal;
    /**
     * Main frame that owns the tree. It is used for its tree model, for re-enabling on exit, and
     * for the update call after a successful insert.
     */
    jfrmPrincipal jfaux;
    /**
     * Parent for the new node. It must be a node of the main frame's tree model, because
     * insertNodeInto adds the child to it and fires the insert event on that model.
     */
    MutableTreeNode auxinsertNode;
    /**
     * Child position passed to insertNodeInto. When the parent is a DefaultMutableTreeNode, it
     * must lie between 0 and the parent's current child count, or the insert throws
     * ArrayIndexOutOfBoundsException.
     */
    int auxinsertIndex;

    /**
     * Only stores the references before building the UI; nothing is checked here. A null frame
     * first fails when the window is closed or accepted, and a null document first fails on
     * accept.
     */
    public jfrmSeccion(jfrmPrincipal jf, DocumentoReq docPpal, MutableTreeNode insertNode, int insertIndex) {
        auxinsertNode = insertNode;
        auxinsertIndex = insertIndex;
        jfaux = jf;
        auxDocPpal = docPpal;
        initComponents();
    }

    /**
     * Builds three tabs (General, Detalles, Comentarios) and one accept button. Every text
     * component starts with non-empty text, so validation passes unless the user clears a field.
     */
    @SuppressWarnings("unchecked")

    private void initComponents() {

        jTabSeccion = new javax.swing.JTabbedPane();
        jpanGeneral = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jtxtNombre = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jtxtAutores = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        jtxtFuentes = new javax.swing.JTextField();
        jpanDetalles = new javax.swing.JPanel();
        jLabel4 = new javax.swing.JLabel();
        jtxtTipo = new javax.swing.JTextField();
        jchbOrden = new javax.swing.JCheckBox();
        jpanComentarios = new javax.swing.JPanel();
        jLabel5 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jtxaComentarios = new javax.swing.JTextArea();
        jbtnAceptar = new javax.swing.JButton();

        // DISPOSE_ON_CLOSE makes the close box dispose the window, and disposing fires
        // windowClosed, which runs formWindowClosed.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Nueva sección");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosed(java.awt.event.WindowEvent evt) {
                formWindowClosed(evt);
            }
        });

        jLabel1.setText("Nombre:");

        // Initial text; with this value an untouched form creates a section named "Secc Prueba
        // Seccion".
        jtxtNombre.setText("Prueba Seccion");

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
        // Tabs appear in the order they are added: General first, then Detalles, then Comentarios.
        jTabSeccion.addTab("General", jpanGeneral);

        jLabel4.setText("Tipo:");

        jtxtTipo.setText("PD");

        jchbOrden.setText("Orden");

        GroupLayout jpanDetallesLayout = new GroupLayout(jpanDetalles);
        jpanDetalles.setLayout(jpanDetallesLayout);
        jpanDetallesLayout.setHorizontalGroup(
            jpanDetallesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpanDetallesLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jpanDetallesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jpanDetallesLayout.createSequentialGroup()
                        .addComponent(jLabel4)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jtxtTipo, GroupLayout.DEFAULT_SIZE, 340, Short.MAX_VALUE))
                    .addComponent(jchbOrden))
                .addContainerGap())
        );
        jpanDetallesLayout.setVerticalGroup(
            jpanDetallesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpanDetallesLayout.createSequentialGroup()
                .addGap(28, 28, 28)
                .addGroup(jpanDetallesLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel4)
                    .addComponent(jtxtTipo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(jchbOrden)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jTabSeccion.addTab("Detalles", jpanDetalles);

        jLabel5.setText("Comentarios: ");

        // Rows and columns only set the text area's preferred size; the scroll pane lets longer
        // comments scroll.
        jtxaComentarios.setColumns(20);
        jtxaComentarios.setRows(5);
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
                    .addComponent(jLabel5))
                .addContainerGap())
        );
        jpanComentariosLayout.setVerticalGroup(
            jpanComentariosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpanComentariosLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel5)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 218, Short.MAX_VALUE)
                .addContainerGap())
        );
        jTabSeccion.addTab("Comentarios", jpanComentarios);

        jbtnAceptar.setText("Aceptar");
        jbtnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnAceptarActionPerformed(evt);
            }
        });

        // The tab pane is held at a fixed preferred height of 288 and stretches horizontally. The
        // button sits 167 pixels from the left edge, below an 18-pixel gap.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jTabSeccion, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(167, 167, 167)
                        .addComponent(jbtnAceptar)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jTabSeccion, GroupLayout.PREFERRED_SIZE, 288, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(jbtnAceptar)
                .addContainerGap(21, Short.MAX_VALUE))
        );

        // Sizes the frame to the preferred sizes of the layouts; no location is set here.
        pack();
    }

    /**
     * Reached both when the user closes the window and after dispose() in the Aceptar handler.
     */
    private void formWindowClosed(java.awt.event.WindowEvent evt) {
        // This is what returns input to the main frame when the user closes this window without
        // accepting.
        jfaux.setEnabled(true);
        this.dispose();
    }

    /**
     * Validates first, then creates the section in the document before touching the tree. The node
     * label comes from the returned section's getNombre(), so the tree shows whatever name the
     * model kept. For example, typing "Intro" sends "Secc Intro" to nuevaSeccion, and the node
     * shows that section's name.
     */
    private void jbtnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        if (comprobarTexto()) {
            // The main window looks for the "Secc " prefix to add elements under a section and to
            // delete it.
            Seccion newSeccion = auxDocPpal.nuevaSeccion("Secc " + jtxtNombre.getText(), jtxtAutores.getText(), jtxtFuentes.getText(), jtxtTipo.getText(), jchbOrden.isSelected(), jtxaComentarios.getText());
            MutableTreeNode node = new DefaultMutableTreeNode(newSeccion.getNombre());
            // The cast requires the main frame's tree to use a DefaultTreeModel; any other model
            // type throws ClassCastException here.
            DefaultTreeModel model = (DefaultTreeModel) jfaux.getJtreDocumento().getModel();
            // insertNodeInto adds the child and fires the nodes-inserted event, so the visible
            // tree refreshes without a reload.
            model.insertNodeInto(node, auxinsertNode, auxinsertIndex);
            // The dialog is modal, so re-enabling, update and dispose only run after the user
            // dismisses it.
            mostrarmensaje("Insertada la Seccion " + newSeccion.getNombre());
            jfaux.setEnabled(true);
            // Runs after the insert, so the main frame's update already sees the new node in its
            // tree. It receives null and the button's event.
            jfaux.update(null, evt);
            // Disposing fires windowClosed as well, so formWindowClosed re-enables the main frame
            // a second time; setEnabled(true) twice has the same effect as once.
            this.dispose();
        } else {
            // The window stays open with the user's input intact, so the missing field can be
            // filled and Aceptar pressed again.
            mostrarmensaje("Debes rellenar todos los campos!!");
        }
    }

    /**
     * A field fails only if it is exactly empty.
     */
    private boolean comprobarTexto() {
        // Whitespace counts as filled. For example, a name of " " passes and yields the name "Secc
        // ". The Orden checkbox is not checked because it always has a value.
        if (jtxtNombre.getText().equals("") || jtxtAutores.getText().equals("") || jtxtFuentes.getText().equals("") || jtxtTipo.getText().equals("") || jtxaComentarios.getText().equals("")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * UI components, assigned once in initComponents and read by the handlers and by
     * comprobarTexto.
     */
    private javax.swing.JTabbedPane jTabSeccion;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JPanel jpanGeneral;
    private javax.swing.JPanel jpanDetalles;
    private javax.swing.JPanel jpanComentarios;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextField jtxtNombre;
    private javax.swing.JTextField jtxtAutores;
    private javax.swing.JTextField jtxtFuentes;
    private javax.swing.JTextField jtxtTipo;
    private javax.swing.JCheckBox jchbOrden;
    private javax.swing.JTextArea jtxaComentarios;
    private javax.swing.JButton jbtnAceptar;

    /**
     * Every message uses the warning icon and the title "Advertencia", including the success
     * message. It is centred on and modal to this window.
     */
    private void mostrarmensaje(String mensaje) {
        JOptionPane.showMessageDialog(this, mensaje, "Advertencia", JOptionPane.WARNING_MESSAGE);
    }
}
