/*
 * Collects the data for a new traceability matrix in a three-tab Swing frame: name, authors,
 * sources, comments, and lists of row and column labels. It then asks the DocumentoReq to build
 * the matrix and inserts a tree node for it into the main window's document tree. The constructor
 * stores the main window, the document, and the parent node and child index where that node will
 * go. Row and column entries come in through setTxtFila and setTxtColumna while a jfrmElementosRas
 * window is open and this frame is disabled. Closing this frame, whether by the close button or
 * after Aceptar, re-enables the main window.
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
import modelo.Rastreabilidad;

public class jfrmRastreabilidad extends javax.swing.JFrame {

    DocumentoReq auxDocPpal;
    jfrmPrincipal jfaux;
    /**
     * Parent node and child index handed unchanged to DefaultTreeModel.insertNodeInto when Aceptar
     * succeeds.
     */
    MutableTreeNode auxinsertNode;
    int auxinsertIndex;
    /**
     * Collects row labels in the order they arrive. It is installed on jlstFilas only on the first
     * setTxtFila call, so until then the list shows its own empty default model.
     */
    DefaultListModel listaFilas = new DefaultListModel();
    /**
     * Column counterpart of listaFilas, installed on jlstColumnas by setTxtColumna.
     */
    DefaultListModel listaColumnas = new DefaultListModel();

    public jfrmRastreabilidad(jfrmPrincipal jf, DocumentoReq docPpal, MutableTreeNode insertNode, int insertIndex) {
        auxinsertNode = insertNode;
        auxinsertIndex = insertIndex;
        jfaux = jf;
        auxDocPpal = docPpal;
        initComponents();
        // Must come after initComponents, which creates the text pane. The "PD" text, like the
        // defaults in the General tab, lets comprobarTexto pass unless the user clears a field.
        jtxpComentarios.setText("PD");
    }

    private void initComponents() {

        jTabRastreabilidad = new javax.swing.JTabbedPane();
        jpanGeneral = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jtxtNombre = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jtxtAutores = new javax.swing.JTextField();
        jtxtFuentes = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        jtxtFuentes1 = new javax.swing.JTextField();
        jpanDetalles = new javax.swing.JPanel();
        jLabel5 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jbtnAnadir1 = new javax.swing.JButton();
        jbtnAnadir2 = new javax.swing.JButton();
        jScrollPane2 = new javax.swing.JScrollPane();
        jlstFilas = new javax.swing.JList();
        jScrollPane3 = new javax.swing.JScrollPane();
        jlstColumnas = new javax.swing.JList();
        jpanComentarios = new javax.swing.JPanel();
        jLabel6 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jtxpComentarios = new javax.swing.JTextPane();
        jbtnAceptar = new javax.swing.JButton();

        // With DISPOSE_ON_CLOSE the window is disposed when the user closes it, and only a
        // disposed window delivers windowClosed. That is what lets formWindowClosed run and
        // re-enable the main window.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Nueva matriz de rastreabilidad");
        addWindowListener(new java.awt.event.WindowAdapter() {

            public void windowClosed(java.awt.event.WindowEvent evt) {
                formWindowClosed(evt);
            }
        });

        jLabel1.setText("Nombre:");

        jtxtNombre.setText("PD");

        jLabel2.setText("Autores:");

        jtxtAutores.setText("PD");

        jtxtFuentes.setText("PD");

        jLabel3.setText("Fuentes:");

        GroupLayout jpanGeneralLayout = new GroupLayout(jpanGeneral);
        jpanGeneral.setLayout(jpanGeneralLayout);
        // Three label and field rows, each field stretching to the panel width. jtxtFuentes1 is
        // indented 47 px so it lines up under the Fuentes field.
        jpanGeneralLayout.setHorizontalGroup(
            jpanGeneralLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpanGeneralLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jpanGeneralLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jpanGeneralLayout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addGap(12, 12, 12)
                        .addComponent(jtxtNombre, GroupLayout.DEFAULT_SIZE, 316, Short.MAX_VALUE))
                    .addGroup(jpanGeneralLayout.createSequentialGroup()
                        .addComponent(jLabel2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jtxtAutores, GroupLayout.DEFAULT_SIZE, 323, Short.MAX_VALUE))
                    .addGroup(jpanGeneralLayout.createSequentialGroup()
                        .addComponent(jLabel3)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jtxtFuentes, GroupLayout.DEFAULT_SIZE, 322, Short.MAX_VALUE))
                    .addGroup(jpanGeneralLayout.createSequentialGroup()
                        .addGap(47, 47, 47)
                        .addComponent(jtxtFuentes1, GroupLayout.DEFAULT_SIZE, 322, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // The Autores and Fuentes fields have a fixed height of 87 px, and jtxtFuentes1 sits
        // directly below jtxtFuentes.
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
                .addGroup(jpanGeneralLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jpanGeneralLayout.createSequentialGroup()
                        .addComponent(jtxtFuentes, GroupLayout.PREFERRED_SIZE, 87, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jtxtFuentes1, GroupLayout.PREFERRED_SIZE, 87, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jLabel3))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Tabs are added in the order General, Detalles, Comentarios, which fixes their indices 0
        // to 2.
        jTabRastreabilidad.addTab("General", jpanGeneral);

        jLabel5.setText("Filas de la Matriz : ");

        jLabel4.setText("Columnas de la Matriz :");

        jbtnAnadir1.setText("Añadir");
        jbtnAnadir1.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnAnadir1ActionPerformed(evt);
            }
        });

        jbtnAnadir2.setText("Añadir");
        jbtnAnadir2.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnAnadir2ActionPerformed(evt);
            }
        });

        jScrollPane2.setViewportView(jlstFilas);

        jScrollPane3.setViewportView(jlstColumnas);

        GroupLayout jpanDetallesLayout = new GroupLayout(jpanDetalles);
        jpanDetalles.setLayout(jpanDetallesLayout);
        // The non-resizable parallel group (false) gives both list scroll panes the same width,
        // with the two Añadir buttons in a column to their right.
        jpanDetallesLayout.setHorizontalGroup(
            jpanDetallesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpanDetallesLayout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addGroup(jpanDetallesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel5)
                    .addComponent(jLabel4)
                    .addGroup(jpanDetallesLayout.createSequentialGroup()
                        .addGroup(jpanDetallesLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(jScrollPane3)
                            .addComponent(jScrollPane2))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jpanDetallesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jbtnAnadir1)
                            .addComponent(jbtnAnadir2))))
                .addContainerGap(52, Short.MAX_VALUE))
        );
        // Each list is fixed at 73 px tall. jbtnAnadir1 aligns with the top of the row list, and
        // jbtnAnadir2 with the top of the column list.
        jpanDetallesLayout.setVerticalGroup(
            jpanDetallesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpanDetallesLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel5)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jpanDetallesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jpanDetallesLayout.createSequentialGroup()
                        .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)
                        .addGap(15, 15, 15)
                        .addComponent(jLabel4))
                    .addComponent(jbtnAnadir1))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jpanDetallesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jbtnAnadir2)
                    .addComponent(jScrollPane3, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(31, Short.MAX_VALUE))
        );
        jTabRastreabilidad.addTab("Detalles", jpanDetalles);

        jLabel6.setText("Comentarios: ");

        jScrollPane1.setViewportView(jtxpComentarios);

        GroupLayout jpanComentariosLayout = new GroupLayout(jpanComentarios);
        jpanComentarios.setLayout(jpanComentariosLayout);
        jpanComentariosLayout.setHorizontalGroup(
            jpanComentariosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpanComentariosLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jpanComentariosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 369, Short.MAX_VALUE)
                    .addComponent(jLabel6))
                .addContainerGap())
        );
        jpanComentariosLayout.setVerticalGroup(
            jpanComentariosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpanComentariosLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel6)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 201, Short.MAX_VALUE)
                .addContainerGap())
        );
        jTabRastreabilidad.addTab("Comentarios", jpanComentarios);

        jbtnAceptar.setText("Aceptar");
        jbtnAceptar.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnAceptarActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The tabbed pane fills the width minus container gaps. Aceptar sits alone on a row, 152
        // px from the left edge.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jTabRastreabilidad, GroupLayout.DEFAULT_SIZE, 394, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(152, 152, 152)
                        .addComponent(jbtnAceptar)))
                .addContainerGap())
        );
        // The tabbed pane has a fixed height of 271 px, with Aceptar 18 px below it.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(21, 21, 21)
                .addComponent(jTabRastreabilidad, GroupLayout.PREFERRED_SIZE, 271, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(jbtnAceptar)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Sizes the frame to the preferred sizes set up by the layouts above.
        pack();
    }

    /**
     * Runs after every dispose of this frame, including the one in jbtnAceptarActionPerformed, so
     * the main window is re-enabled on both the cancel and the accept paths.
     */
    private void formWindowClosed(java.awt.event.WindowEvent evt) {
        jfaux.setEnabled(true);
        dispose();
    }

    /**
     * This button sits beside the row list and passes 0 as the last argument, where the column
     * button passes 1. This form stays disabled until jfrmElementosRas re-enables it.
     */
    private void jbtnAnadir1ActionPerformed(java.awt.event.ActionEvent evt) {
        jfrmElementosRas jele = new jfrmElementosRas(this, auxDocPpal, jfaux, 0);
        jele.setVisible(true);
        // This frame is disabled after the element window is shown, so the user cannot press
        // Aceptar or open another element window while one is pending.
        setEnabled(false);
    }

    /**
     * Column counterpart of jbtnAnadir1ActionPerformed. It differs only in passing 1 as the last
     * argument.
     */
    private void jbtnAnadir2ActionPerformed(java.awt.event.ActionEvent evt) {
        jfrmElementosRas jele = new jfrmElementosRas(this, auxDocPpal, jfaux, 1);
        jele.setVisible(true);
        setEnabled(false);
    }

    /**
     * If validation fails, nothing is created, a warning is shown, and the frame stays open with
     * its values intact.
     */
    private void jbtnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        if (comprobarTexto()) {
            ArrayList<String> filAux = new ArrayList();
            ArrayList<String> colAux = new ArrayList();
            // Reads the model currently installed on the JList, not listaFilas directly, and
            // converts each entry with toString. Two added rows give filAux two strings in
            // insertion order. With no rows added, the default empty model yields an empty list.
            for (int i = 0; i < jlstFilas.getModel().getSize(); i++) {
                filAux.add(jlstFilas.getModel().getElementAt(i).toString());
            }
            for (int i = 0; i < jlstColumnas.getModel().getSize(); i++) {
                colAux.add(jlstColumnas.getModel().getElementAt(i).toString());
            }
            // The typed name gets the prefix "MRast "; for example, "PD" is passed as "MRast PD".
            // The comments come from the text pane, and the empty lists are accepted.
            Rastreabilidad newRas = auxDocPpal.nuevoRastreabilidad("MRast " + jtxtNombre.getText(),
                    jtxtAutores.getText(), jtxtFuentes.getText(),
                    jtxpComentarios.getText(), filAux, colAux);
            // The tree node's user object is the name string returned by the new matrix, not the
            // Rastreabilidad object itself.
            MutableTreeNode node = new DefaultMutableTreeNode(newRas.getNombre());
            DefaultTreeModel model = (DefaultTreeModel) jfaux.getJtreDocumento().getModel();
            // insertNodeInto both attaches the node under auxinsertNode at auxinsertIndex and
            // fires the insertion event, so the main window's tree view refreshes.
            model.insertNodeInto(node, auxinsertNode, auxinsertIndex);
            // The dialog is modal, so the main window is re-enabled only after the user dismisses
            // it.
            mostrarmensaje("Insertada la Matriz " + newRas.getNombre());
            jfaux.setEnabled(true);
            // The main window's update receives null and this button's action event.
            jfaux.update(null, evt);
            // dispose triggers windowClosed, so formWindowClosed runs next and calls
            // setEnabled(true) and dispose again.
            dispose();
        } else {
            mostrarmensaje("Debes Rellenar todos los campos!");
        }
    }

    /**
     * Appends without checking for duplicates; the same value added twice appears twice and
     * becomes two rows. Setting the same model again on later calls has no extra effect beyond the
     * first replacement.
     */
    public void setTxtFila(Object t) {
        listaFilas.addElement(t);
        jlstFilas.setModel(listaFilas);
        jlstFilas.validate();
    }

    /**
     * Same behaviour as setTxtFila, for the column list.
     */
    public void setTxtColumna(Object t) {
        listaColumnas.addElement(t);
        jlstColumnas.setModel(listaColumnas);
        jlstColumnas.validate();
    }

    /**
     * Every message, including the success notice, appears as a modal warning dialog titled
     * "Advertencia" and centred on this frame.
     */
    private void mostrarmensaje(String mensaje) {
        JOptionPane.showMessageDialog(this, mensaje, "Advertencia",
                JOptionPane.WARNING_MESSAGE);
    }

    /**
     * Only exact empty strings fail: a field holding just a space passes. The four checked values
     * are the name, authors, first sources field and comments. The row and column lists are not
     * checked, so a matrix with no rows or columns can be created.
     */
    private boolean comprobarTexto() {
        if (jtxtNombre.getText().equals("") || jtxtAutores.getText().equals("") || jtxtFuentes.getText().equals("")
                || jtxpComentarios.getText().equals("")) {
            return false;
        }
        return true;
    }
    // Variables declaration - do not modify
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JTabbedPane jTabRastreabilidad;
    private javax.swing.JButton jbtnAceptar;
    private javax.swing.JButton jbtnAnadir1;
    private javax.swing.JButton jbtnAnadir2;
    /**
     * Holds listaColumnas after the first setTxtColumna call. Aceptar reads whatever model is
     * installed here.
     */
    private javax.swing.JList jlstColumnas;
    /**
     * Holds listaFilas after the first setTxtFila call. Aceptar reads whatever model is installed
     * here.
     */
    private javax.swing.JList jlstFilas;
    private javax.swing.JPanel jpanComentarios;
    private javax.swing.JPanel jpanDetalles;
    private javax.swing.JPanel jpanGeneral;
    /**
     * Preset to "PD" by the constructor. Its text is passed as the comments argument of
     * nuevoRastreabilidad.
     */
    private javax.swing.JTextPane jtxpComentarios;
    private javax.swing.JTextField jtxtAutores;
    private javax.swing.JTextField jtxtFuentes;
    private javax.swing.JTextField jtxtFuentes1;
    private javax.swing.JTextField jtxtNombre;
    // End of variables declaration
}
