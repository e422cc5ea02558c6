/*
 * Collects the details of a new meeting in a four-tab Swing window (General, Resultado,
 * Comentarios, Detalles). When Aceptar is pressed, it creates the meeting through the supplied
 * DocumentoReq and inserts a node for it into the main frame's document tree. The constructor
 * stores the main frame, the document, the target parent node and the insertion index, and the
 * accept handler is the only code that reads the last three. Submission is refused with a warning
 * dialog while any of the seven text fields is empty. The main frame is set enabled again when the
 * window closes, whether it was closed by hand or after a successful insert.
 */
package vista;

import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;

import modelo.DocumentoReq;
import modelo.Reunion;

public class jfrmReunion extends javax.swing.JFrame {

    /**
     * Document model whose nuevoReunion call builds the Reunion from the form's seven values.
     */
    DocumentoReq auxDocPpal;
    /**
     * Main frame that owns the tree receiving the new node; it is also re-enabled and given an
     * update call from this window.
     */
    jfrmPrincipal jfaux;
    /**
     * Existing tree node that becomes the parent of the inserted meeting node.
     */
    MutableTreeNode auxinsertNode;
    /**
     * Child position passed to insertNodeInto; it must lie between 0 and the parent's current
     * child count, or the default node class throws an index exception.
     */
    int auxinsertIndex;

    public jfrmReunion(jfrmPrincipal jf, DocumentoReq docPpal, MutableTreeNode insertNode, int insertIndex) {
        auxinsertNode = insertNode;
        auxinsertIndex = insertIndex;
        jfaux = jf;
        auxDocPpal = docPpal;
        // Must come before the next line, because jtxpComentarios is only created inside
        // initComponents and would still be null here.
        initComponents();
        // The comments pane gets no initial text in initComponents, so this gives it the same text
        // as the other fields, and an untouched form passes comprobarTexto.
        jtxpComentarios.setText("PD");
    }

    /**
     * Creates every component, lays out the four tab panels and the content pane with GroupLayout,
     * connects the close and button listeners, and finally packs the window to its preferred size.
     */
    @SuppressWarnings("unchecked")

    private void initComponents() {

        jTabReunion = new javax.swing.JTabbedPane();
        jpanGeneral = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jtxtNombre = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jtxtAutores = new javax.swing.JTextField();
        jtxtFuentes = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        jpanResultado = new javax.swing.JPanel();
        jLabel5 = new javax.swing.JLabel();
        jScrollPane2 = new javax.swing.JScrollPane();
        jtxaResultado = new javax.swing.JTextArea();
        jpanComentarios = new javax.swing.JPanel();
        jLabel6 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jtxpComentarios = new javax.swing.JTextPane();
        jpanDetalles = new javax.swing.JPanel();
        jLabel4 = new javax.swing.JLabel();
        jtxtLugar = new javax.swing.JTextField();
        jLabel11 = new javax.swing.JLabel();
        jScrollPane3 = new javax.swing.JScrollPane();
        jtxaAsistentes = new javax.swing.JTextArea();
        jbtnAceptar = new javax.swing.JButton();

        // Disposing on close fires windowClosed, so the listener below runs and the main frame is
        // re-enabled even when the user never presses Aceptar.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Nueva reunión");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosed(java.awt.event.WindowEvent evt) {
                formWindowClosed(evt);
            }
        });

        jLabel1.setText("Nombre:");

        // Default name; the accept handler later prefixes it, giving "Reu Prueba Reunion" when it
        // is left unchanged.
        jtxtNombre.setText("Prueba Reunion");

        jLabel2.setText("Autores:");

        jtxtAutores.setText("PD");

        jtxtFuentes.setText("PD");

        jLabel3.setText("Fuentes:");

        GroupLayout jpanGeneralLayout = new GroupLayout(jpanGeneral);
        jpanGeneral.setLayout(jpanGeneralLayout);
        // Each label sits left of its field, and each field stretches up to Short.MAX_VALUE, so
        // the fields widen with the window while the labels keep their width.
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
        // Rows are baseline-aligned with their labels; the author and source fields are pinned at
        // a height of 87 by using PREFERRED_SIZE as both the minimum and the maximum.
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
        jTabReunion.addTab("General", jpanGeneral);

        jLabel5.setText("Resultado : ");

        jtxaResultado.setColumns(20);
        jtxaResultado.setRows(5);
        jtxaResultado.setText("PD");
        jScrollPane2.setViewportView(jtxaResultado);

        GroupLayout jpanResultadoLayout = new GroupLayout(jpanResultado);
        jpanResultado.setLayout(jpanResultadoLayout);
        // The result scroll pane takes the full tab width with its label above it, and grows with
        // the window from a 375-pixel default.
        jpanResultadoLayout.setHorizontalGroup(
            jpanResultadoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpanResultadoLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jpanResultadoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 375, Short.MAX_VALUE)
                    .addComponent(jLabel5))
                .addContainerGap())
        );
        jpanResultadoLayout.setVerticalGroup(
            jpanResultadoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpanResultadoLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel5)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 218, Short.MAX_VALUE)
                .addContainerGap())
        );
        jTabReunion.addTab("Resultado", jpanResultado);

        jLabel6.setText("Comentarios: ");

        // The text pane is wrapped in a scroll pane so that long comments scroll instead of
        // enlarging the tab.
        jScrollPane1.setViewportView(jtxpComentarios);

        GroupLayout jpanComentariosLayout = new GroupLayout(jpanComentarios);
        jpanComentarios.setLayout(jpanComentariosLayout);
        jpanComentariosLayout.setHorizontalGroup(
            jpanComentariosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpanComentariosLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jpanComentariosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 375, Short.MAX_VALUE)
                    .addComponent(jLabel6))
                .addContainerGap())
        );
        jpanComentariosLayout.setVerticalGroup(
            jpanComentariosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpanComentariosLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel6)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 218, Short.MAX_VALUE)
                .addContainerGap())
        );
        jTabReunion.addTab("Comentarios", jpanComentarios);

        jLabel4.setText("Lugar : ");

        jtxtLugar.setText("PD");


        jLabel11.setText("Asistentes");

        jtxaAsistentes.setColumns(20);
        jtxaAsistentes.setRows(5);
        jtxaAsistentes.setText("PD");
        jScrollPane3.setViewportView(jtxaAsistentes);

        GroupLayout jpanDetallesLayout = new GroupLayout(jpanDetalles);
        jpanDetalles.setLayout(jpanDetallesLayout);
        // Unlike the other tabs, the attendee scroll pane has a fixed width of 357 and does not
        // widen with the window.
        jpanDetallesLayout.setHorizontalGroup(
            jpanDetallesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpanDetallesLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jpanDetallesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jpanDetallesLayout.createSequentialGroup()
                        .addComponent(jLabel4)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jtxtLugar, GroupLayout.DEFAULT_SIZE, 334, Short.MAX_VALUE))
                    .addGroup(jpanDetallesLayout.createSequentialGroup()
                        .addComponent(jLabel11)
                        .addGap(163, 163, 163))
                    .addComponent(jScrollPane3, GroupLayout.PREFERRED_SIZE, 357, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        // The attendee list is fixed at 148 pixels high; only the trailing gap can grow when the
        // tab gets taller.
        jpanDetallesLayout.setVerticalGroup(
            jpanDetallesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpanDetallesLayout.createSequentialGroup()
                .addGap(28, 28, 28)
                .addGroup(jpanDetallesLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel4)
                    .addComponent(jtxtLugar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(jLabel11)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jScrollPane3, GroupLayout.PREFERRED_SIZE, 148, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(21, Short.MAX_VALUE))
        );
        jTabReunion.addTab("Detalles", jpanDetalles);

        jbtnAceptar.setText("Aceptar");
        jbtnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnAceptarActionPerformed(evt);
            }
        });

        // The tab pane stretches horizontally, but the button sits at a fixed 167-pixel offset
        // from the left edge, so it stays put when the window is resized.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jTabReunion, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(167, 167, 167)
                        .addComponent(jbtnAceptar)))
                .addContainerGap())
        );
        // The tab pane keeps a fixed height of 288, so extra window height goes into the gap below
        // the button.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jTabReunion, GroupLayout.PREFERRED_SIZE, 288, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(jbtnAceptar)
                .addContainerGap(21, Short.MAX_VALUE))
        );

        // Sizes the window from the layout's preferred sizes; no explicit frame size is set
        // anywhere.
        pack();
    }

    /**
     * Runs both when the user closes the window and after the dispose call in the accept handler,
     * because dispose raises the same windowClosed event.
     */
    private void formWindowClosed(java.awt.event.WindowEvent evt) {
        jfaux.setEnabled(true);
        this.dispose();
    }

    /**
     * Validates the form, creates the meeting in the document, mirrors it as a tree node, reports
     * the result, then re-enables and notifies the main frame before closing this window.
     */
    private void jbtnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        if (comprobarTexto()) {
            // Arguments go in this order: name, authors, sources, result, place, comments,
            // attendees. Only the name gets the "Reu " prefix; the other values are passed as
            // typed.
            Reunion newReunion = auxDocPpal.nuevoReunion("Reu " + jtxtNombre.getText(), jtxtAutores.getText(), jtxtFuentes.getText(), jtxaResultado.getText(), jtxtLugar.getText(), jtxpComentarios.getText(), jtxaAsistentes.getText());
            // The node stores only the name string returned by getNombre, not the Reunion object,
            // so the tree keeps the label but no reference to the meeting.
            MutableTreeNode node = new DefaultMutableTreeNode(newReunion.getNombre());
            // This cast requires the main frame's tree to use a DefaultTreeModel; any other model
            // type would throw ClassCastException here.
            DefaultTreeModel model = (DefaultTreeModel) jfaux.getJtreDocumento().getModel();
            // Going through the model instead of the parent node makes the model fire an insertion
            // event, which lets the visible tree refresh.
            model.insertNodeInto(node, auxinsertNode, auxinsertIndex);
            // The dialog is modal, so the main frame stays disabled until the user dismisses it.
            mostrarmensaje("Insertada la Reunion " + newReunion.getNombre());
            jfaux.setEnabled(true);
            // Passes null and the button event to the main frame's update method only after the
            // node is already in the model.
            jfaux.update(null, evt);
            this.dispose();
        } else {
            // The window stays open with everything the user typed, so they can fill the empty
            // field and press Aceptar again.
            mostrarmensaje("Debes rellenar todos los campos!!");
        }
    }

    /**
     * Returns true only when all seven fields are non-empty. The check is exact equality with the
     * empty string, so a field holding only spaces counts as filled; for example, "  " passes.
     */
    private boolean comprobarTexto() {
        if (jtxtNombre.getText().equals("") || jtxaResultado.getText().equals("") || jtxtLugar.getText().equals("") || jtxpComentarios.getText().equals("") || jtxaAsistentes.getText().equals("") || jtxtAutores.getText().equals("") || jtxtFuentes.getText().equals("")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Component fields assigned in initComponents; each one is null until the constructor has
     * called it.
     */
    private javax.swing.JTabbedPane jTabReunion;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JTextArea jtxaAsistentes;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JPanel jpanResultado;
    private javax.swing.JPanel jpanComentarios;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JTextArea jtxaResultado;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextPane jtxpComentarios;
    private javax.swing.JTextField jtxtAutores;
    private javax.swing.JButton jbtnAceptar;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JPanel jpanGeneral;
    private javax.swing.JTextField jtxtFuentes;
    private javax.swing.JTextField jtxtNombre;
    private javax.swing.JPanel jpanDetalles;
    private javax.swing.JTextField jtxtLugar;
    private javax.swing.JScrollPane jScrollPane3;

    /**
     * Shows a modal dialog titled "Advertencia" with a warning icon, centred over this window. It
     * is used for both the validation error and the success notice.
     */
    private void mostrarmensaje(String mensaje) {
        JOptionPane.showMessageDialog(this, mensaje, "Advertencia", JOptionPane.WARNING_MESSAGE);
    }
}
