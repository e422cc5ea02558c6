/*
 * Collects a new paragraph on four tabs: name, authors and sources; body text and a glossary flag;
 * comments; and a list of traced elements. The Añadir button shows a picker window held by this
 * form, and the public setRastre appends each element it is given to the list on the last tab.
 * Aceptar requires the five text inputs to be non-empty, then copies the list entries as strings
 * and passes everything to the document in a single call. The glossary checkbox and the trace list
 * are not validated, so an unticked box and an empty list are both accepted.
 */
package vista;

import java.util.ArrayList;

import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;

import modelo.DocumentoReq;
import modelo.Parrafo;

/**
 * Form for a new Parrafo. On Aceptar it builds the paragraph through the DocumentoReq it was given,
 * with the names picked on the traceability tab, and adds a node with its name to the main frame's
 * tree. The main frame is re-enabled on every way out of this window.
 */
public class jfrmParrafo extends javax.swing.JFrame {

    /**
     * Document model on which nuevoParrafo is called; it is never replaced after construction.
     */
    DocumentoReq auxDocPpal;
    /**
     * Main frame whose tree receives the new node; it is also re-enabled and sent update once the
     * paragraph exists.
     */
    jfrmPrincipal jfaux;
    /**
     * Picker window given by the caller; it is never reassigned, so every click on Añadir reuses
     * this same instance.
     */
    jfrmElementoCreado jElemento;
    /**
     * Parent of the new node, used with auxinsertIndex as the position among its children; both
     * are kept as passed, so for a DefaultMutableTreeNode parent the index must lie between 0 and
     * the parent's child count when Aceptar runs.
     */
    MutableTreeNode auxinsertNode;
    int auxinsertIndex;
    /**
     * Shared by every setRastre call; it starts empty, so Aceptar may pass an empty list.
     */
    DefaultListModel lista = new DefaultListModel();

    /**
     * Stores the collaborators before initComponents and never calls setVisible, so the window
     * appears only when the caller shows it.
     */
    public jfrmParrafo(jfrmPrincipal jf, DocumentoReq docPpal, jfrmElementoCreado jeleme, MutableTreeNode insertNode, int insertIndex) {
        auxinsertNode = insertNode;
        auxinsertIndex = insertIndex;
        jfaux = jf;
        jElemento = jeleme;
        auxDocPpal = docPpal;
        initComponents();
    }

    /**
     * Builds four tabs and the Aceptar button; the five checked text inputs are prefilled so a
     * fresh window passes validation, while the checkbox starts unticked and the trace list empty.
     */
    @SuppressWarnings("unchecked")

    private void initComponents() {

        jTabParrafo = new javax.swing.JTabbedPane();
        jpanGeneral = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jtxtNombre = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jtxtAutores = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        jtxtFuentes = new javax.swing.JTextField();
        jpanDetalles = new javax.swing.JPanel();
        jLabel4 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jtxaTexto = new javax.swing.JTextArea();
        jchbEsElementoGlosario = new javax.swing.JCheckBox();
        jpanComentarios = new javax.swing.JPanel();
        jLabel5 = new javax.swing.JLabel();
        jScrollPane2 = new javax.swing.JScrollPane();
        jtxaComentarios = new javax.swing.JTextArea();
        jpanRastreabilidad = new javax.swing.JPanel();
        jScrollPane3 = new javax.swing.JScrollPane();
        jlstRastreable = new javax.swing.JList();
        jbtnAnadir = new javax.swing.JButton();
        jbtnAceptar = new javax.swing.JButton();

        // DISPOSE_ON_CLOSE disposes the window when the user closes it, which fires the
        // windowClosed listener below that re-enables the main frame.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Nuevo párrafo");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosed(java.awt.event.WindowEvent evt) {
                formWindowClosed(evt);
            }
        });

        jLabel1.setText("Nombre:");

        // Sample name; the document receives it with the prefix "Parr ", giving "Parr Prueba
        // Parrafo".
        jtxtNombre.setText("Prueba Parrafo");

        jLabel2.setText("Autores:");

        jtxtAutores.setText("PD");

        jLabel3.setText("Fuentes:");

        jtxtFuentes.setText("PD");

        GroupLayout jpanGeneralLayout = new GroupLayout(jpanGeneral);
        jpanGeneral.setLayout(jpanGeneralLayout);
        // Each row is a label followed by its field; fields stretch to Short.MAX_VALUE while
        // labels keep their natural width.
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
        // The Autores and Fuentes fields are pinned to 87 pixels tall because their minimum and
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
        jTabParrafo.addTab("General", jpanGeneral);

        jLabel4.setText("Texto:");

        jtxaTexto.setColumns(20);
        jtxaTexto.setRows(5);
        // Body text is prefilled because an empty area would make Aceptar refuse the form.
        jtxaTexto.setText("PD");
        jScrollPane1.setViewportView(jtxaTexto);

        // No selection is set, so the box starts unticked and Aceptar passes false unless the user
        // ticks it.
        jchbEsElementoGlosario.setText("Es elemento del glosario");

        GroupLayout jpanDetallesLayout = new GroupLayout(jpanDetalles);
        jpanDetalles.setLayout(jpanDetallesLayout);
        jpanDetallesLayout.setHorizontalGroup(
            jpanDetallesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpanDetallesLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jpanDetallesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel4)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 375, Short.MAX_VALUE)
                    .addComponent(jchbEsElementoGlosario))
                .addContainerGap())
        );
        // The text area takes any extra height, preferring 180 pixels, and the checkbox sits a
        // fixed 18 pixels below it.
        jpanDetallesLayout.setVerticalGroup(
            jpanDetallesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpanDetallesLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel4)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
                .addGap(18, 18, 18)
                .addComponent(jchbEsElementoGlosario)
                .addContainerGap())
        );
        jTabParrafo.addTab("Detalles", jpanDetalles);

        jLabel5.setText("Comentarios: ");

        jtxaComentarios.setColumns(20);
        jtxaComentarios.setRows(5);
        // Comentarios is prefilled for the same reason as the body text.
        jtxaComentarios.setText("PD");
        jScrollPane2.setViewportView(jtxaComentarios);

        GroupLayout jpanComentariosLayout = new GroupLayout(jpanComentarios);
        jpanComentarios.setLayout(jpanComentariosLayout);
        jpanComentariosLayout.setHorizontalGroup(
            jpanComentariosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpanComentariosLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jpanComentariosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 375, Short.MAX_VALUE)
                    .addComponent(jLabel5))
                .addContainerGap())
        );
        jpanComentariosLayout.setVerticalGroup(
            jpanComentariosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpanComentariosLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel5)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 218, Short.MAX_VALUE)
                .addContainerGap())
        );
        jTabParrafo.addTab("Comentarios", jpanComentarios);

        // Until setRastre first runs, the list shows the JList's own empty default model, not
        // lista.
        jScrollPane3.setViewportView(jlstRastreable);

        jbtnAnadir.setText("Añadir");
        jbtnAnadir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnAnadirActionPerformed(evt);
            }
        });

        GroupLayout jpanRastreabilidadLayout = new GroupLayout(jpanRastreabilidad);
        jpanRastreabilidad.setLayout(jpanRastreabilidadLayout);
        // The list prefers 262 pixels and absorbs extra width; the Añadir button keeps a fixed
        // 42-pixel right margin.
        jpanRastreabilidadLayout.setHorizontalGroup(
            jpanRastreabilidadLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jpanRastreabilidadLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane3, GroupLayout.DEFAULT_SIZE, 262, Short.MAX_VALUE)
                .addGap(18, 18, 18)
                .addComponent(jbtnAnadir)
                .addGap(42, 42, 42))
        );
        // The list is fixed at 80 pixels tall starting 29 pixels down, while the button starts 50
        // pixels down beside it.
        jpanRastreabilidadLayout.setVerticalGroup(
            jpanRastreabilidadLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpanRastreabilidadLayout.createSequentialGroup()
                .addGroup(jpanRastreabilidadLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jpanRastreabilidadLayout.createSequentialGroup()
                        .addGap(50, 50, 50)
                        .addComponent(jbtnAnadir))
                    .addGroup(jpanRastreabilidadLayout.createSequentialGroup()
                        .addGap(29, 29, 29)
                        .addComponent(jScrollPane3, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(130, Short.MAX_VALUE))
        );
        // Rastreabilidad is the fourth tab, index 3.
        jTabParrafo.addTab("Rastreabilidad", jpanRastreabilidad);

        jbtnAceptar.setText("Aceptar");
        jbtnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnAceptarActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The tab pane prefers 400 pixels and stretches, while the button stays 167 pixels from
        // the left edge.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jTabParrafo, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(167, 167, 167)
                        .addComponent(jbtnAceptar)))
                .addContainerGap())
        );
        // The tab pane is fixed at 288 pixels tall with the button 18 pixels below it.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jTabParrafo, GroupLayout.PREFERRED_SIZE, 288, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(jbtnAceptar)
                .addContainerGap(21, Short.MAX_VALUE))
        );

        // pack sizes the frame from the preferred sizes above, so it has to run after every layout
        // is installed.
        pack();
    }

    /**
     * Reached both when the user closes the window and after dispose() in the Aceptar handler.
     */
    private void formWindowClosed(java.awt.event.WindowEvent evt) {
        // Closing without Aceptar creates nothing, so re-enabling the main frame is the only
        // effect of cancelling; after Aceptar this runs again on an already enabled frame.
        jfaux.setEnabled(true);
        this.dispose();
    }

    private void jbtnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        // Only the five text inputs decide here; an empty trace list does not block creation.
        if (comprobarTexto()) {
            // Trace targets are stored by their toString text.
            ArrayList<String> listaAux = new ArrayList<String>();
            // Reads whatever model the list holds now: the default empty one if nothing was ever
            // added, giving an empty listaAux, otherwise lista in insertion order, so elements A
            // then B become ["A", "B"].
            for (int i = 0; i < jlstRastreable.getModel().getSize(); i++) {
                listaAux.add(jlstRastreable.getModel().getElementAt(i).toString());
            }
            // The prefix "Parr " is added to the typed name, the checkbox state becomes the
            // boolean argument, and the copied trace names go last.
            Parrafo newParrafo = auxDocPpal.nuevoParrafo("Parr " + jtxtNombre.getText(), jtxtAutores.getText(), jtxtFuentes.getText(), jtxaTexto.getText(), jchbEsElementoGlosario.isSelected(), jtxaComentarios.getText(), listaAux);
            // The node shows the name held by the returned Parrafo, not the raw text from the
            // field.
            MutableTreeNode node = new DefaultMutableTreeNode(newParrafo.getNombre());
            // The cast requires the main tree to use a DefaultTreeModel; insertNodeInto also
            // notifies the JTree, so the node appears at once.
            DefaultTreeModel model = (DefaultTreeModel) jfaux.getJtreDocumento().getModel();
            model.insertNodeInto(node, auxinsertNode, auxinsertIndex);
            // The dialog is modal, so the re-enable, update and dispose below wait until the user
            // dismisses it.
            mostrarmensaje("Insertado el Parrafo " + newParrafo.getNombre());
            jfaux.setEnabled(true);
            // Sent only after the node is in the tree, so the main frame sees the tree including
            // the new paragraph.
            jfaux.update(null, evt);
            this.dispose();
        } else {
            mostrarmensaje("Debes rellenar todos los campos!!");
        }
    }

    /**
     * The picker is pointed at this form so it can pass chosen elements back through setRastre.
     */
    private void jbtnAnadirActionPerformed(java.awt.event.ActionEvent evt) {
        // Each click shows the same picker again and sends it this form and the label "PARRAFO";
        // further picks append to the list rather than replacing it.
        jElemento.setVisible(true);
        jElemento.setDestino(this);
        jElemento.setNombre_tipo("PARRAFO");
    }

    /**
     * Appends a picked element to the traceability list.
     */
    public void setRastre(Object t) {
        // There is no duplicate check: picking the same element twice stores it twice, and both
        // copies reach nuevoParrafo.
        lista.addElement(t);
        // The first call swaps the initial default model for lista; later calls install the same
        // model again, so the list keeps showing every element added so far.
        jlstRastreable.setModel(lista);
        jlstRastreable.validate();
    }

    /**
     * A field fails only if it is exactly empty.
     */
    private boolean comprobarTexto() {
        // Five inputs are tested: name, authors, sources, body text and comments; the checkbox and
        // trace list are outside this test, and a field holding only spaces passes.
        if (jtxtNombre.getText().equals("") || jtxtAutores.getText().equals("") || jtxtFuentes.getText().equals("") || jtxaTexto.getText().equals("") || jtxaComentarios.getText().equals("")) {
            return false;
        } else {
            return true;
        }
    }

    private javax.swing.JTabbedPane jTabParrafo;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JPanel jpanGeneral;
    private javax.swing.JPanel jpanDetalles;
    private javax.swing.JPanel jpanComentarios;
    private javax.swing.JPanel jpanRastreabilidad;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JTextField jtxtNombre;
    private javax.swing.JTextField jtxtAutores;
    private javax.swing.JTextField jtxtFuentes;
    private javax.swing.JTextArea jtxaTexto;
    private javax.swing.JCheckBox jchbEsElementoGlosario;
    private javax.swing.JTextArea jtxaComentarios;
    /**
     * Raw type, so list elements are plain Objects and are read back through toString.
     */
    private javax.swing.JList jlstRastreable;
    private javax.swing.JButton jbtnAnadir;
    private javax.swing.JButton jbtnAceptar;

    private void mostrarmensaje(String mensaje) {
        // Every message, success included, uses the warning icon and the title "Advertencia"; the
        // dialog is modal and centred on this frame.
        JOptionPane.showMessageDialog(this, mensaje, "Advertencia", JOptionPane.WARNING_MESSAGE);
    }
}
