/*
 * A Swing form that collects the data for a new graphic file entry: a name, authors, sources, an
 * image file picked through a file chooser, comments and a list of traceability items. On Aceptar,
 * comprobarTexto checks the fields. If they pass, the form asks the DocumentoReq to build the
 * FicheroGrafico, inserts a matching node into the main window's document tree at the parent and
 * index fixed by the constructor, re-enables the main window and disposes itself. Traceability
 * items come from a separate jfrmElementoCreado window, which is handed this form as its
 * destination, and reach the list through setRastre.
 */
package vista;

import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;

import modelo.DocumentoReq;
import modelo.FicheroGrafico;

public class jfrmFicheroGrafico extends JFrame {
    
    /**
     * Document model whose nuevoFicheroGrafico call creates the new entry when Aceptar passes
     * validation.
     */
    DocumentoReq auxDocPpal;
    /**
     * Main window: its tree model receives the new node, it is re-enabled on accept and on close,
     * and its update method is called after insertion.
     */
    jfrmPrincipal jfaux;
    /**
     * Element picker window, shown again on every Añadir click and given this form as destination
     * each time.
     */
    jfrmElementoCreado jElemento;
    /**
     * Parent node under which the new tree node is inserted; used only by Aceptar, together with
     * auxinsertIndex.
     */
    MutableTreeNode auxinsertNode;
    /**
     * Child position passed to insertNodeInto; it must lie between 0 and the parent's current
     * child count, or DefaultMutableTreeNode.insert throws.
     */
    int auxinsertIndex;
    /**
     * Raw list model that collects traceability items in arrival order. It becomes the JList's
     * model only on the first setRastre call, so with no items added Aceptar reads the JList's
     * original empty model and passes zero items.
     */
    DefaultListModel lista = new DefaultListModel();
    /**
     * Image chosen in the Detalle tab. It stays null until a chooser pick returns a file, and
     * while null comprobarTexto rejects the form.
     */
    File archivo = null;

    /**
     * Stores the caller's references before building the components; no argument is checked here,
     * so a null document, window or node only fails later, inside Aceptar or Añadir.
     */
    public jfrmFicheroGrafico(jfrmPrincipal jf, DocumentoReq docPpal, jfrmElementoCreado jeleme, MutableTreeNode insertNode, int insertIndex) {
        auxinsertNode = insertNode;
        auxinsertIndex = insertIndex;
        jfaux = jf;
        jElemento = jeleme;
        auxDocPpal = docPpal;
        initComponents();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jTabbedPane1 = new JTabbedPane();
        jpGeneral = new JPanel();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jtxtNombre = new JTextField();
        jScrollPane1 = new JScrollPane();
        jtxaAutores = new JTextArea();
        jScrollPane2 = new JScrollPane();
        jtxaFuentes = new JTextArea();
        jpDetalle = new JPanel();
        jPanel1 = new JPanel();
        jbtnSeleccionarFichero = new JButton();
        lblNombreFichero = new JLabel();
        jpComentarios = new JPanel();
        jPanel3 = new JPanel();
        jScrollPane3 = new JScrollPane();
        jtxaComentarios = new JTextArea();
        jpRastreabilidad = new JPanel();
        jbtnAnadir = new JButton();
        jScrollPane4 = new JScrollPane();
        jlstRastreable = new JList<>();
        jbtnAceptar = new JButton();

        // DISPOSE_ON_CLOSE lets the windowClosed event fire, which the listener below relies on to
        // re-enable the main window.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Nuevo Fichero gráfico");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosed(java.awt.event.WindowEvent evt) {
                formWindowClosed(evt);
            }
        });

        jLabel1.setText("Nombre:");

        jLabel2.setText("Autores:");

        jLabel3.setText("Fuentes:");

        // The name, authors, sources and comments fields start with non-empty text, so an
        // untouched form fails validation only because no file has been chosen.
        jtxtNombre.setText("Prueba FG");

        jtxaAutores.setColumns(20);
        jtxaAutores.setRows(5);
        jtxaAutores.setText("PD");
        jScrollPane1.setViewportView(jtxaAutores);

        jtxaFuentes.setColumns(20);
        jtxaFuentes.setRows(5);
        jtxaFuentes.setText("PD");
        jScrollPane2.setViewportView(jtxaFuentes);

        GroupLayout jpGeneralLayout = new GroupLayout(jpGeneral);
        jpGeneral.setLayout(jpGeneralLayout);
        jpGeneralLayout.setHorizontalGroup(
            jpGeneralLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpGeneralLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jpGeneralLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(jpGeneralLayout.createSequentialGroup()
                        .addComponent(jLabel2)
                        .addGap(18, 18, 18)
                        .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 281, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jpGeneralLayout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addGap(18, 18, 18)
                        .addComponent(jtxtNombre))
                    .addGroup(jpGeneralLayout.createSequentialGroup()
                        .addComponent(jLabel3)
                        .addGap(18, 18, 18)
                        .addComponent(jScrollPane2)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jpGeneralLayout.setVerticalGroup(
            jpGeneralLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpGeneralLayout.createSequentialGroup()
                .addGap(24, 24, 24)
                .addGroup(jpGeneralLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(jtxtNombre, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGroup(jpGeneralLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jpGeneralLayout.createSequentialGroup()
                        .addGap(13, 13, 13)
                        .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 79, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 83, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(GroupLayout.Alignment.TRAILING, jpGeneralLayout.createSequentialGroup()
                        .addGap(39, 39, 39)
                        .addComponent(jLabel2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 81, Short.MAX_VALUE)
                        .addComponent(jLabel3)
                        .addGap(60, 60, 60))))
        );

        // Tabs are added in this order, so their indices run General 0, Detalle 1, Comentarios 2,
        // Rastreabilidad 3.
        jTabbedPane1.addTab("General", jpGeneral);

        jPanel1.setBorder(BorderFactory.createTitledBorder("Fichero Gráfico"));

        jbtnSeleccionarFichero.setText("Seleccionar Fichero");
        jbtnSeleccionarFichero.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnSeleccionarFicheroActionPerformed(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jbtnSeleccionarFichero)
                    .addComponent(lblNombreFichero))
                .addContainerGap(204, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jbtnSeleccionarFichero)
                .addGap(27, 27, 27)
                .addComponent(lblNombreFichero)
                .addContainerGap(140, Short.MAX_VALUE))
        );

        GroupLayout jpDetalleLayout = new GroupLayout(jpDetalle);
        jpDetalle.setLayout(jpDetalleLayout);
        jpDetalleLayout.setHorizontalGroup(
            jpDetalleLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpDetalleLayout.createSequentialGroup()
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        jpDetalleLayout.setVerticalGroup(
            jpDetalleLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpDetalleLayout.createSequentialGroup()
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        jTabbedPane1.addTab("Detalle", jpDetalle);

        jPanel3.setBorder(BorderFactory.createTitledBorder("Comentarios"));

        jtxaComentarios.setColumns(20);
        jtxaComentarios.setRows(5);
        jtxaComentarios.setText("PD");
        jScrollPane3.setViewportView(jtxaComentarios);

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane3, GroupLayout.DEFAULT_SIZE, 329, Short.MAX_VALUE)
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane3, GroupLayout.DEFAULT_SIZE, 201, Short.MAX_VALUE)
        );

        GroupLayout jpComentariosLayout = new GroupLayout(jpComentarios);
        jpComentarios.setLayout(jpComentariosLayout);
        jpComentariosLayout.setHorizontalGroup(
            jpComentariosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpComentariosLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        jpComentariosLayout.setVerticalGroup(
            jpComentariosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpComentariosLayout.createSequentialGroup()
                .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        jTabbedPane1.addTab("Comentarios", jpComentarios);

        jbtnAnadir.setText("Añadir");
        jbtnAnadir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnAnadirActionPerformed(evt);
            }
        });

        // The JList starts with its own empty model; setRastre later swaps in the lista model.
        jScrollPane4.setViewportView(jlstRastreable);

        GroupLayout jpRastreabilidadLayout = new GroupLayout(jpRastreabilidad);
        jpRastreabilidad.setLayout(jpRastreabilidadLayout);
        jpRastreabilidadLayout.setHorizontalGroup(
            jpRastreabilidadLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jpRastreabilidadLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane4, GroupLayout.DEFAULT_SIZE, 228, Short.MAX_VALUE)
                .addGap(18, 18, 18)
                .addComponent(jbtnAnadir)
                .addGap(42, 42, 42))
        );
        jpRastreabilidadLayout.setVerticalGroup(
            jpRastreabilidadLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpRastreabilidadLayout.createSequentialGroup()
                .addGroup(jpRastreabilidadLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jpRastreabilidadLayout.createSequentialGroup()
                        .addGap(50, 50, 50)
                        .addComponent(jbtnAnadir))
                    .addGroup(jpRastreabilidadLayout.createSequentialGroup()
                        .addGap(29, 29, 29)
                        .addComponent(jScrollPane4, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(130, Short.MAX_VALUE))
        );

        jTabbedPane1.addTab("Rastreabilidad", jpRastreabilidad);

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
                        .addComponent(jTabbedPane1, GroupLayout.DEFAULT_SIZE, 366, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(164, 164, 164)
                        .addComponent(jbtnAceptar)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jTabbedPane1, GroupLayout.PREFERRED_SIZE, 267, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jbtnAceptar)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // pack sizes the frame to the preferred sizes set by the group layouts, such as the tabbed
        // pane's fixed height of 267.
        pack();
    }

    /**
     * Validates first and then runs the steps in order: copy the traceability items, create the
     * model object, insert the tree node, report the result, re-enable the main window, and close.
     */
    private void jbtnAceptarActionPerformed(ActionEvent evt) {

        // Placeholder node, replaced only when validation passes; on failure it is discarded
        // unused.
        MutableTreeNode node = new DefaultMutableTreeNode();
        if (comprobarTexto()) {
            ArrayList<String> listaAux = new ArrayList<String>();
            // Each list entry is converted with toString, because the raw JList model yields plain
            // Objects; an empty list gives an empty ArrayList, which is accepted.
            for (int i = 0; i < jlstRastreable.getModel().getSize(); i++) {
                listaAux.add(jlstRastreable.getModel().getElementAt(i).toString());
            }
            // The tree label and the document name share the "FG " prefix, so the default name
            // "Prueba FG" becomes "FG Prueba FG" in both places.
            node = new DefaultMutableTreeNode("FG " + jtxtNombre.getText());
            
            // The document object is created before the tree changes, so an exception here leaves
            // the tree untouched and the form open.
            FicheroGrafico newFicheroGrafico = auxDocPpal.nuevoFicheroGrafico("FG " + jtxtNombre.getText(), jtxaAutores.getText(), jtxaFuentes.getText(), archivo, jtxaComentarios.getText(), listaAux);
            DefaultTreeModel model = (DefaultTreeModel) jfaux.getJtreDocumento().getModel();
            // insertNodeInto fires the model's insertion event, so the visible tree updates
            // without a reload.
            model.insertNodeInto(node, auxinsertNode, auxinsertIndex);
            
            // The message uses the name returned by the created object, not the text field.
            mostrarmensaje("Insertado el fichero " + newFicheroGrafico.getNombre());
            jfaux.setEnabled(true);
            // Passes a null first argument and this action event to the main window's update
            // method.
            jfaux.update(null, evt);
            // Disposing a shown window fires windowClosed, so formWindowClosed also runs after
            // this and repeats the re-enable and dispose.
            this.dispose();
        } else {
            // Nothing is created or inserted; the form stays open with its entries intact so the
            // user can complete them.
            mostrarmensaje("Debes rellenar todos los campos!!!");
        }

    }

    /**
     * Runs after the window closes, whether from the title bar or after Aceptar's dispose, so the
     * main window is re-enabled even when no entry was created.
     */
    private void formWindowClosed(WindowEvent evt) {
        jfaux.setEnabled(true);
        this.dispose();
    }

    /**
     * Opens a modal chooser and keeps the picked file in archivo, showing its name under the
     * button.
     */
    private void jbtnSeleccionarFicheroActionPerformed(ActionEvent evt) {
        JFileChooser selectorArchivo = new JFileChooser();
        // The extension filter only limits what the chooser lists; its accept-all option stays
        // available, so the chosen file may have any extension.
        FileFilter filtro = new FileNameExtensionFilter("Imagenes (jpg, jpeg, png)", "jpg", "jpeg", "png");
        selectorArchivo.setFileFilter(filtro);
        // The returned option value is ignored; the selected file alone decides whether archivo
        // changes.
        selectorArchivo.showDialog(null, "Selecciona el archivo");
        // A later pick replaces the earlier one; a cancelled dialog keeps it and its label.
        // No file when the dialog was cancelled
        if (selectorArchivo.getSelectedFile() != null) {
            archivo = selectorArchivo.getSelectedFile();
            mostrarmensaje("Fichero seleccionado");
            lblNombreFichero.setText(archivo.getName());
        }
    }

    /**
     * Shows the picker before giving it this form as destination and the type name "FICHERO";
     * setRastre is the public method that appends items to this form's list.
     */
    private void jbtnAnadirActionPerformed(ActionEvent evt) {

        jElemento.setVisible(true);
        jElemento.setDestino(this);
        jElemento.setNombre_tipo("FICHERO");
    }

    /**
     * Returns true only when the name, authors, sources and comments are non-empty and a file is
     * set. Text made only of spaces counts as filled, so a name of " " passes.
     */
    private boolean comprobarTexto() {
        boolean flag = false;
        if (!jtxtNombre.getText().equals("")) {
            if (!jtxaAutores.getText().equals("")) {
                if (archivo != null) {
                    if (!jtxaFuentes.getText().equals("")) {
                        if (!jtxaComentarios.getText().equals("")) {
                            flag = true;
                        }
                    }
                }
            }
        }
        return flag;
    }

    /**
     * Every message, including the success notice, is shown as a modal warning titled
     * "Advertencia" and blocks until dismissed.
     */
    private void mostrarmensaje(String mensaje) {
        JOptionPane.showMessageDialog(this, mensaje, "Advertencia", JOptionPane.WARNING_MESSAGE);
    }

    /**
     * Appends the item without any duplicate check, so the same element added twice appears twice
     * and is passed twice to nuevoFicheroGrafico.
     */
    public void setRastre(Object t) {

        lista.addElement(t);
        // Reassigns the same lista model on every call; only the first call actually replaces the
        // JList's empty starting model.
        jlstRastreable.setModel(lista);
        jlstRastreable.validate();

    }

    /**
     * Components created in initComponents; each is null until the constructor calls it.
     */
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JPanel jPanel3;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JScrollPane jScrollPane4;
    private JTabbedPane jTabbedPane1;
    private JButton jbtnAceptar;
    private JButton jbtnAnadir;
    private JButton jbtnSeleccionarFichero;
    /**
     * Raw JList, so model elements come back as Object and Aceptar converts each with toString.
     */
    private JList jlstRastreable;
    private JPanel jpComentarios;
    private JPanel jpDetalle;
    private JPanel jpGeneral;
    private JPanel jpRastreabilidad;
    private JTextArea jtxaAutores;
    private JTextArea jtxaComentarios;
    private JTextArea jtxaFuentes;
    private JTextField jtxtNombre;
    private JLabel lblNombreFichero;
}
