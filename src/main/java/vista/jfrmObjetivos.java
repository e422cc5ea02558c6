/*
 * Collects the name, authors, sources, description, comments and four priority values for a new
 * objective or sub-objective, stores it and shows it in the main frame's tree. The first
 * constructor is for a top-level objective and also keeps the document and the shared element
 * picker; the second only marks the form as a sub-objective. Añadir opens the picker aimed at this
 * form, and the picker appends chosen names through setRastre. Aceptar checks that no field is
 * empty, creates the objective or sub-objective, inserts its tree node, re-enables the main frame
 * and asks it to refresh.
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
import modelo.Objetivos;

/**
 * Form for a new objective (toolbar) or a new sub-objective (popup on an "Obj " node). The main
 * frame is re-enabled on every way out of this window.
 */
public class jfrmObjetivos extends javax.swing.JFrame {

    /**
     * Set only by the first constructor; the sub-objective branch of Aceptar reads the document
     * from the main frame instead.
     */
    DocumentoReq auxDocPpal;
    jfrmPrincipal jfaux;
    /**
     * Shared picker window, set only by the first constructor; its Añadir button sits on the
     * traceability tab, which a sub-objective form never adds.
     */
    jfrmElementoCreado jElemento;
    /**
     * For an objective, the node the new one goes under; for a sub-objective, the parent
     * objective's node, whose label is also used to find that objective by name.
     */
    MutableTreeNode auxinsertNode;
    /**
     * Child position for the new node; DefaultTreeModel.insertNodeInto needs it to lie between 0
     * and the node's current child count.
     */
    int auxinsertIndex;
    /**
     * True for the sub-objective constructor. Decides the title, whether the traceability tab is
     * shown and which branch the Aceptar button takes.
     */
    boolean subObjetivo = false;
    /**
     * Backing model for the traceability list. setRastre appends to it.
     */
    DefaultListModel lista = new DefaultListModel();

    /**
     * Top-level objective: subObjetivo stays false, so the form gets the traceability tab and
     * Aceptar calls nuevoObjetivo on docPpal.
     */
    public jfrmObjetivos(jfrmPrincipal jf, DocumentoReq docPpal, jfrmElementoCreado jeleme, MutableTreeNode insertNode, int insertIndex) {
        auxinsertNode = insertNode;
        auxinsertIndex = insertIndex;
        jfaux = jf;
        jElemento = jeleme;
        auxDocPpal = docPpal;
        initComponents();
    }

    /**
     * Sub-objective of the objective whose tree node is insertNode; the new node goes under it at
     * insertIndex.
     */
    public jfrmObjetivos(jfrmPrincipal jf, MutableTreeNode insertNode, int insertIndex) {
        // Neither a document nor a picker is kept here, so auxDocPpal and jElemento stay null in
        // this form.
        auxinsertNode = insertNode;
        auxinsertIndex = insertIndex;
        jfaux = jf;
        // The flag must be set before initComponents, which reads it for the title and for whether
        // to add the traceability tab.
        subObjetivo = true;
        initComponents();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jTabObjetivo = new javax.swing.JTabbedPane();
        jpanGeneral = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jtxtNombre = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jtxtAutores = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        jtxtFuentes = new javax.swing.JTextField();
        jpanDescripcion = new javax.swing.JPanel();
        jLabel4 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jtxaDescripcion = new javax.swing.JTextArea();
        jpanComentarios = new javax.swing.JPanel();
        jLabel5 = new javax.swing.JLabel();
        jScrollPane2 = new javax.swing.JScrollPane();
        jtxaComentarios = new javax.swing.JTextArea();
        jpanPrioridad = new javax.swing.JPanel();
        jLabel6 = new javax.swing.JLabel();
        jtxtImportancia = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        jtxtUrgencia = new javax.swing.JTextField();
        jLabel8 = new javax.swing.JLabel();
        jtxtEstadoDes = new javax.swing.JTextField();
        jLabel9 = new javax.swing.JLabel();
        jtxtEstabilidad = new javax.swing.JTextField();
        jpanRastreabilidad = new javax.swing.JPanel();
        jLabel10 = new javax.swing.JLabel();
        jScrollPane3 = new javax.swing.JScrollPane();
        jlstRastreable = new javax.swing.JList();
        jbtnAnadir = new javax.swing.JButton();
        jbtnAceptar = new javax.swing.JButton();

        // DISPOSE_ON_CLOSE makes windowClosed fire, which re-enables the main frame.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(subObjetivo ? "Nuevo subobjetivo" : "Nuevo objetivo");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosed(java.awt.event.WindowEvent evt) {
                formWindowClosed(evt);
            }
        });

        jLabel1.setText("Nombre:");

        // Every field starts filled, so an untouched form passes comprobarTexto, and the stored
        // name then becomes "Obj Prueba Objetivo" or "SubObj Prueba Objetivo".
        jtxtNombre.setText("Prueba Objetivo");

        jLabel2.setText("Autores:");

        jtxtAutores.setText("PD");

        jLabel3.setText("Fuentes:");

        jtxtFuentes.setText("PD");

        GroupLayout jpanGeneralLayout = new GroupLayout(jpanGeneral);
        jpanGeneral.setLayout(jpanGeneralLayout);
        // The labels share one column and the three text fields another; each field is 322 wide by
        // default and grows with the window.
        jpanGeneralLayout.setHorizontalGroup(
            jpanGeneralLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpanGeneralLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jpanGeneralLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel1)
                    .addComponent(jLabel2)
                    .addComponent(jLabel3))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jpanGeneralLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jtxtNombre, GroupLayout.DEFAULT_SIZE, 322, Short.MAX_VALUE)
                    .addComponent(jtxtAutores, GroupLayout.DEFAULT_SIZE, 322, Short.MAX_VALUE)
                    .addComponent(jtxtFuentes, GroupLayout.DEFAULT_SIZE, 322, Short.MAX_VALUE))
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
                    .addComponent(jtxtAutores, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jpanGeneralLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel3)
                    .addComponent(jtxtFuentes, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Tabs are added in display order: General, Descripción, Comentarios, Prioridad, then
        // Rastreabilidad only for a top-level objective.
        jTabObjetivo.addTab("General", jpanGeneral);

        jLabel4.setText("Descripción:");

        jtxaDescripcion.setColumns(20);
        jtxaDescripcion.setRows(5);
        jtxaDescripcion.setText("PD");
        jScrollPane1.setViewportView(jtxaDescripcion);

        // The description area fills its tab, starting 375 wide and 218 high, and grows with the
        // window.
        GroupLayout jpanDescripcionLayout = new GroupLayout(jpanDescripcion);
        jpanDescripcion.setLayout(jpanDescripcionLayout);
        jpanDescripcionLayout.setHorizontalGroup(
            jpanDescripcionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpanDescripcionLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jpanDescripcionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 375, Short.MAX_VALUE)
                    .addComponent(jLabel4))
                .addContainerGap())
        );
        jpanDescripcionLayout.setVerticalGroup(
            jpanDescripcionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpanDescripcionLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel4)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 218, Short.MAX_VALUE)
                .addContainerGap())
        );

        jTabObjetivo.addTab("Descripción", jpanDescripcion);

        jLabel5.setText("Comentarios:");

        jtxaComentarios.setColumns(20);
        jtxaComentarios.setRows(5);
        jtxaComentarios.setText("PD");
        jScrollPane2.setViewportView(jtxaComentarios);

        // Same arrangement as the description tab, for the comments area.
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
        jTabObjetivo.addTab("Comentarios", jpanComentarios);

        jLabel6.setText("Importancia:");

        // The four priority values are free text, and Aceptar passes them on as strings with no
        // parsing or range check.
        jtxtImportancia.setText("PD");

        jLabel7.setText("Urgencia:");

        jtxtUrgencia.setText("PD");

        jLabel8.setText("Estado de desarrollo:");

        jtxtEstadoDes.setText("PD");

        jLabel9.setText("Estabilidad:");

        jtxtEstabilidad.setText("PD");

        GroupLayout jpanPrioridadLayout = new GroupLayout(jpanPrioridad);
        jpanPrioridad.setLayout(jpanPrioridadLayout);
        // The field group is non-resizable, so the four fields share the 200 preferred width of
        // jtxtImportancia, and extra width goes to the trailing gap.
        jpanPrioridadLayout.setHorizontalGroup(
            jpanPrioridadLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpanPrioridadLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jpanPrioridadLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel6)
                    .addComponent(jLabel7)
                    .addComponent(jLabel8)
                    .addComponent(jLabel9))
                .addGap(22, 22, 22)
                .addGroup(jpanPrioridadLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(jtxtEstabilidad)
                    .addComponent(jtxtEstadoDes)
                    .addComponent(jtxtUrgencia)
                    .addComponent(jtxtImportancia, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // A fixed gap of 49 from the top, then four rows with related spacing; leftover height
        // goes below the last row.
        jpanPrioridadLayout.setVerticalGroup(
            jpanPrioridadLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpanPrioridadLayout.createSequentialGroup()
                .addGap(49, 49, 49)
                .addGroup(jpanPrioridadLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel6)
                    .addComponent(jtxtImportancia, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jpanPrioridadLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel7)
                    .addComponent(jtxtUrgencia, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jpanPrioridadLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel8)
                    .addComponent(jtxtEstadoDes, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jpanPrioridadLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel9)
                    .addComponent(jtxtEstabilidad, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jTabObjetivo.addTab("Prioridad", jpanPrioridad);

        jLabel10.setText("Origen :");

        // No model is set here, so the list starts with JList's own empty model until setRastre
        // installs lista.
        jScrollPane3.setViewportView(jlstRastreable);

        jbtnAnadir.setText("Añadir");
        jbtnAnadir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnAnadirActionPerformed(evt);
            }
        });

        GroupLayout jpanRastreabilidadLayout = new GroupLayout(jpanRastreabilidad);
        jpanRastreabilidad.setLayout(jpanRastreabilidadLayout);
        // The list is fixed at 217 wide with Añadir 37 to its right; the container gap after them
        // takes any extra width.
        jpanRastreabilidadLayout.setHorizontalGroup(
            jpanRastreabilidadLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpanRastreabilidadLayout.createSequentialGroup()
                .addGap(26, 26, 26)
                .addGroup(jpanRastreabilidadLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel10)
                    .addGroup(jpanRastreabilidadLayout.createSequentialGroup()
                        .addComponent(jScrollPane3, GroupLayout.PREFERRED_SIZE, 217, GroupLayout.PREFERRED_SIZE)
                        .addGap(37, 37, 37)
                        .addComponent(jbtnAnadir)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Añadir is placed by its own gap of 60 from the top rather than aligned to the list,
        // which is fixed at 77 high below the label.
        jpanRastreabilidadLayout.setVerticalGroup(
            jpanRastreabilidadLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpanRastreabilidadLayout.createSequentialGroup()
                .addGroup(jpanRastreabilidadLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jpanRastreabilidadLayout.createSequentialGroup()
                        .addGap(14, 14, 14)
                        .addComponent(jLabel10)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jScrollPane3, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jpanRastreabilidadLayout.createSequentialGroup()
                        .addGap(60, 60, 60)
                        .addComponent(jbtnAnadir)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // A sub-objective has no traceability list.
        if (!subObjetivo) {
            jTabObjetivo.addTab("Rastreabilidad", jpanRastreabilidad);
        }

        jbtnAceptar.setText("Aceptar");
        jbtnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnAceptarActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Aceptar is placed at a fixed gap of 167 from the left edge, not centred by the layout.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jTabObjetivo, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(167, 167, 167)
                        .addComponent(jbtnAceptar)))
                .addContainerGap())
        );
        // The tab pane is fixed at 288 high; extra window height goes to the gap below Aceptar,
        // which prefers 21.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jTabObjetivo, GroupLayout.PREFERRED_SIZE, 288, GroupLayout.PREFERRED_SIZE)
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
        // Closing without Aceptar stores nothing and leaves the tree as it was; the only effect is
        // re-enabling the main frame.
        jfaux.setEnabled(true);
        this.dispose();
    }

    /**
     * An objective goes into the document with an "Obj " name. A sub-objective goes into the
     * objective whose name equals the selected node's label, with a "SubObj " name, which the
     * deletion code looks for.
     */
    private void jbtnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        // Only emptiness is checked; the traceability list may be empty and no field is parsed.
        if (comprobarTexto()) {
            // One of the two branches below fills it; the node, message and refresh after them are
            // shared by both.
            Objetivos newObjetivo;
            // The branch follows the constructor that was used, not the kind of node that was
            // clicked.
            if (subObjetivo) {
                Objetivos padre = null;
                // Only the document's top-level objective list is searched, and the first
                // objective whose name equals the node label becomes the parent.
                for (Objetivos o : jfaux.getDocPpal().getmObjetivos()) {
                    // DefaultMutableTreeNode.toString returns its user object's text, which for
                    // the nodes this form inserts is the stored name, prefix included.
                    if (o.getNombre().equals(auxinsertNode.toString())) {
                        padre = o;
                        break;
                    }
                }
                // Arguments go name, authors, sources, description, comments, importance, urgency,
                // development state, stability; no traceability list is passed, as this form has
                // no traceability tab.
                newObjetivo = padre.nuevoSubObjetivo("SubObj " + jtxtNombre.getText(), jtxtAutores.getText(), jtxtFuentes.getText(), jtxaDescripcion.getText(), jtxaComentarios.getText(), jtxtImportancia.getText(), jtxtUrgencia.getText(), jtxtEstadoDes.getText(), jtxtEstabilidad.getText());
            } else {
                // Entries are stored by their toString text, in list order.
                ArrayList<String> listaAux = new ArrayList<String>();
                // Reads the list's current model: lista once setRastre has run, otherwise the
                // initial empty model, which gives an empty listaAux. Two picks of the same name
                // give two entries.
                for (int i = 0; i < jlstRastreable.getModel().getSize(); i++) {
                    listaAux.add(jlstRastreable.getModel().getElementAt(i).toString());
                }
                // Same argument order as the sub-objective call, with listaAux last; a name typed
                // as "Ventas" is stored as "Obj Ventas".
                newObjetivo = auxDocPpal.nuevoObjetivo("Obj " + jtxtNombre.getText(), jtxtAutores.getText(), jtxtFuentes.getText(), jtxaDescripcion.getText(), jtxaComentarios.getText(), jtxtImportancia.getText(), jtxtUrgencia.getText(), jtxtEstadoDes.getText(), jtxtEstabilidad.getText(), listaAux);
            }
            // The node label is the stored name with its prefix, which is what a later
            // sub-objective request matches against objective names.
            MutableTreeNode node = new DefaultMutableTreeNode(newObjetivo.getNombre());
            DefaultTreeModel model = (DefaultTreeModel) jfaux.getJtreDocumento().getModel();
            // insertNodeInto fires the model event that makes the tree view show the new node at
            // auxinsertIndex.
            model.insertNodeInto(node, auxinsertNode, auxinsertIndex);
            // The dialog is modal, so the main frame stays disabled and the refresh waits until
            // the dialog is dismissed.
            mostrarmensaje("Insertado el objetivo " + newObjetivo.getNombre());
            // dispose below fires windowClosed, which re-enables the main frame once more.
            jfaux.setEnabled(true);
            // For a sub-objective this is the only refresh: nothing observes the parent objective.
            jfaux.update(null, evt);
            this.dispose();
        } else {
            mostrarmensaje("Debes rellenar todos los campos!!");
        }
    }

    /**
     * A field fails only if it is exactly empty.
     */
    private boolean comprobarTexto() {
        // Nine fields are checked, and text made only of spaces counts as filled.
        if (jtxtNombre.getText().equals("") || jtxtAutores.getText().equals("") || jtxtFuentes.getText().equals("") || jtxaDescripcion.getText().equals("") || jtxaComentarios.getText().equals("") || jtxtImportancia.getText().equals("") || jtxtUrgencia.getText().equals("") || jtxtEstadoDes.getText().equals("") || jtxtEstabilidad.getText().equals("")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * The picker is pointed at this form so it can pass chosen elements back through setRastre.
     */
    private void jbtnAnadirActionPerformed(java.awt.event.ActionEvent evt) {
        // The picker is shown before destino is set, but both calls run within this event handler,
        // so the picker cannot deliver a pick in between.
        jElemento.setVisible(true);
        // destino is a single slot in the shared picker, so this form receives picks only until
        // another form calls setDestino.
        jElemento.setDestino(this);
        // The kind only changes the picker's title, here to "Elementos rastreables (OBJETIVO)".
        jElemento.setNombre_tipo("OBJETIVO");
    }

    /**
     * Appends an entry to the traceability list. Duplicates are kept.
     */
    public void setRastre(Object t) {
        // Any object is accepted; Aceptar later stores it by its toString text.
        lista.addElement(t);
        // The first call replaces the list's initial empty model with lista; later calls set the
        // same model again.
        jlstRastreable.setModel(lista);
        jlstRastreable.validate();
    }

    /**
     * Modal warning owned by this form; after a failed check the form stays open with its fields
     * as typed.
     */
    private void mostrarmensaje(String mensaje) {
        JOptionPane.showMessageDialog(this, mensaje, "Advertencia", JOptionPane.WARNING_MESSAGE);
    }

    private javax.swing.JTabbedPane jTabObjetivo;
    private javax.swing.JPanel jpanGeneral;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JTextField jtxtNombre;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JTextField jtxtAutores;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JTextField jtxtFuentes;
    private javax.swing.JPanel jpanDescripcion;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextArea jtxaDescripcion;
    private javax.swing.JPanel jpanComentarios;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTextArea jtxaComentarios;
    private javax.swing.JPanel jpanPrioridad;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JTextField jtxtImportancia;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JTextField jtxtUrgencia;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JTextField jtxtEstadoDes;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JTextField jtxtEstabilidad;
    private javax.swing.JPanel jpanRastreabilidad;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JList jlstRastreable;
    private javax.swing.JButton jbtnAnadir;
    private javax.swing.JButton jbtnAceptar;
}
