/*
 * Builds one tabbed form for a new requirement; the window title, the kind-specific tab and the
 * creation call are all chosen from tipo. Traceability entries come from a separate
 * jfrmElementoCreado picker: Añadir points it at this form, and the picker passes each chosen
 * element back through setRastre, which appends it to lista. On Aceptar the empty checks run
 * first, then the number checks for "Informacion". Only after both pass is the requirement created
 * through DocumentoReq with the entries' toString texts, its node inserted into the main frame's
 * tree at the given place, and the main frame updated. tipo is set once, in the constructor, and
 * is read both while building and on Aceptar.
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
import modelo.Requisito;

/**
 * Form for a new requirement of the kind given by tipo: "funcional", "NoFuncional", "Restriccion"
 * or "Informacion". The first three have a description tab; "Informacion" has a details tab with
 * its concept, times and counts instead. The main frame is re-enabled on every way out.
 */
public class jfrmRequisito extends javax.swing.JFrame {

    /**
     * Document the requirement is created in; the caller supplies it.
     */
    DocumentoReq auxDocPpal;
    /**
     * Main frame: it supplies the tree model, and it is re-enabled and updated when this form
     * finishes.
     */
    jfrmPrincipal jfaux;
    /**
     * Picker window passed in by the caller; Añadir retargets it to this form on every click.
     */
    jfrmElementoCreado jElemento;
    /**
     * Parent node for the new requirement node; it is used as given and not looked up.
     */
    MutableTreeNode auxinsertNode;
    /**
     * Child index under auxinsertNode; with DefaultMutableTreeNode parents it must lie between 0
     * and the parent's child count.
     */
    int auxinsertIndex;
    /**
     * Compared with equals, exactly and case-sensitively. The title and creation branches send any
     * value other than "funcional", "NoFuncional" and "Restriccion" down the information path,
     * while the tab choice and both checks treat only "Informacion" that way, so callers should
     * pass one of the four values.
     */
    String tipo;
    /**
     * Backing model for the traceability list. setRastre appends to it.
     */
    DefaultListModel lista = new DefaultListModel();

    /**
     * Stores references and tipo, then builds the window. Nothing is created or inserted until
     * Aceptar, and the window is packed but not made visible here.
     */
    public jfrmRequisito(jfrmPrincipal jf, DocumentoReq docPpal, jfrmElementoCreado jeleme, MutableTreeNode insertNode, int insertIndex, String tipo) {
        auxinsertNode = insertNode;
        auxinsertIndex = insertIndex;
        jfaux = jf;
        jElemento = jeleme;
        auxDocPpal = docPpal;
        // Read by initComponents, which picks the title and the tabs from it.
        this.tipo = tipo;
        // tipo must already be set when this runs, since the build reads it for the title and the
        // tab choice.
        initComponents();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jTabRequisito = new javax.swing.JTabbedPane();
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
        jpanDetalles = new javax.swing.JPanel();
        jLabel5 = new javax.swing.JLabel();
        jtxtConceptoRelevante = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        jtxtTiempoMaxVida = new javax.swing.JTextField();
        jtxtUnidadFreqMax = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        jtxtTiempoMedVida = new javax.swing.JTextField();
        jtxtUnidadFreqMed = new javax.swing.JTextField();
        jLabel8 = new javax.swing.JLabel();
        jtxtNumOcurrencias = new javax.swing.JTextField();
        jLabel9 = new javax.swing.JLabel();
        jtxtNumMedio = new javax.swing.JTextField();
        jpanComentarios = new javax.swing.JPanel();
        jLabel10 = new javax.swing.JLabel();
        jScrollPane2 = new javax.swing.JScrollPane();
        jtxaComentarios = new javax.swing.JTextArea();
        jpanPrioridad = new javax.swing.JPanel();
        jLabel11 = new javax.swing.JLabel();
        jtxtImportancia = new javax.swing.JTextField();
        jLabel12 = new javax.swing.JLabel();
        jtxtUrgencia = new javax.swing.JTextField();
        jLabel13 = new javax.swing.JLabel();
        jtxtEstadoDes = new javax.swing.JTextField();
        jLabel14 = new javax.swing.JLabel();
        jtxtEstabilidad = new javax.swing.JTextField();
        jpanRastreabilidad = new javax.swing.JPanel();
        jLabel15 = new javax.swing.JLabel();
        jScrollPane3 = new javax.swing.JScrollPane();
        jlstRastreable = new javax.swing.JList();
        jbtnAnadir = new javax.swing.JButton();
        // Every widget is created up front, both kind-specific panels included, before any layout
        // refers to them.
        jbtnAceptar = new javax.swing.JButton();

        // DISPOSE_ON_CLOSE makes windowClosed fire, which re-enables the main frame.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // The title follows tipo, e.g. "Restriccion" gives "Nueva restricción"; tipo must be
        // non-null, since equals is called on it.
        if (tipo.equals("funcional")) {
            setTitle("Nuevo requisito funcional");
        } else if (tipo.equals("NoFuncional")) {
            setTitle("Nuevo requisito no funcional");
        } else if (tipo.equals("Restriccion")) {
            setTitle("Nueva restricción");
        } else {
            setTitle("Nuevo requisito de información");
        }
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosed(java.awt.event.WindowEvent evt) {
                formWindowClosed(evt);
            }
        });

        jLabel1.setText("Nombre:");

        // Placeholder values fill every text field and area, so a fresh form passes the empty
        // checks.
        jtxtNombre.setText("Prueba Requisito");

        jLabel2.setText("Autores:");

        jtxtAutores.setText("PD");

        jLabel3.setText("Fuentes:");

        jtxtFuentes.setText("PD");

        GroupLayout jpanGeneralLayout = new GroupLayout(jpanGeneral);
        jpanGeneral.setLayout(jpanGeneralLayout);
        // Labels share one column and fields another, so the three fields line up whatever the
        // label widths.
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
        // General comes first for every kind, and its three fields are checked for every kind.
        jTabRequisito.addTab("General", jpanGeneral);

        jLabel4.setText("Descripción:");

        jtxaDescripcion.setColumns(20);
        jtxaDescripcion.setRows(5);
        jtxaDescripcion.setText("PD");
        // The description area scrolls inside its tab and is read only for the three
        // non-information kinds.
        jScrollPane1.setViewportView(jtxaDescripcion);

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

        // The Detalles fields feed only nuevoReqInfo: a concept, two lifetimes with their unit
        // texts, and two counts.
        jLabel5.setText("Concepto relevante:");

        jtxtConceptoRelevante.setText("PD");

        jLabel6.setText("Tiempo máximo de vida:");

        // The int fields start at "1" so a fresh form passes the number check.
        jtxtTiempoMaxVida.setText("1");

        // Unit text for the maximum lifetime, shown beside it and passed to nuevoReqInfo
        // separately; it is checked for emptiness but not parsed.
        jtxtUnidadFreqMax.setText("PD");

        jLabel7.setText("Tiempo medio de vida:");

        jtxtTiempoMedVida.setText("1");

        jtxtUnidadFreqMed.setText("PD");

        jLabel8.setText("Número de ocurrencias:");

        jtxtNumOcurrencias.setText("1");

        jLabel9.setText("Número medio:");

        jtxtNumMedio.setText("1");

        GroupLayout jpanDetallesLayout = new GroupLayout(jpanDetalles);
        jpanDetalles.setLayout(jpanDetallesLayout);
        // Each lifetime row pairs a 50-wide number field with its unit field, which takes the
        // remaining width.
        jpanDetallesLayout.setHorizontalGroup(
            jpanDetallesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpanDetallesLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jpanDetallesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel5)
                    .addComponent(jLabel6)
                    .addComponent(jLabel7)
                    .addComponent(jLabel8)
                    .addComponent(jLabel9))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jpanDetallesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jtxtConceptoRelevante, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE)
                    .addGroup(jpanDetallesLayout.createSequentialGroup()
                        .addComponent(jtxtTiempoMaxVida, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jtxtUnidadFreqMax, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE))
                    .addGroup(jpanDetallesLayout.createSequentialGroup()
                        .addComponent(jtxtTiempoMedVida, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jtxtUnidadFreqMed, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE))
                    .addComponent(jtxtNumOcurrencias, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jtxtNumMedio, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        jpanDetallesLayout.setVerticalGroup(
            jpanDetallesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpanDetallesLayout.createSequentialGroup()
                .addGap(28, 28, 28)
                .addGroup(jpanDetallesLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel5)
                    .addComponent(jtxtConceptoRelevante, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jpanDetallesLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel6)
                    .addComponent(jtxtTiempoMaxVida, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jtxtUnidadFreqMax, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jpanDetallesLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel7)
                    .addComponent(jtxtTiempoMedVida, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jtxtUnidadFreqMed, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jpanDetallesLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel8)
                    .addComponent(jtxtNumOcurrencias, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jpanDetallesLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel9)
                    .addComponent(jtxtNumMedio, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Only one of the two kind-specific tabs is shown.
        if (tipo.equals("Informacion")) {
            // Both panels are built for every kind, but for the four named kinds the hidden
            // panel's fields are neither checked nor read on Aceptar. Either way the kind-specific
            // tab sits at index 1, right after General.
            jTabRequisito.addTab("Detalles", jpanDetalles);
        } else {
            jTabRequisito.addTab("Descripción", jpanDescripcion);
        }

        jLabel10.setText("Comentarios:");

        jtxaComentarios.setColumns(20);
        jtxaComentarios.setRows(5);
        // Comentarios is required for every kind, even though it sits on its own tab.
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
                    .addComponent(jLabel10))
                .addContainerGap())
        );
        jpanComentariosLayout.setVerticalGroup(
            jpanComentariosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpanComentariosLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel10)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 218, Short.MAX_VALUE)
                .addContainerGap())
        );
        // The tabs end up as General, the kind tab, Comentarios, Prioridad and Rastreabilidad.
        jTabRequisito.addTab("Comentarios", jpanComentarios);

        jLabel11.setText("Importancia:");

        jtxtImportancia.setText("PD");

        jLabel12.setText("Urgencia:");

        jtxtUrgencia.setText("PD");

        jLabel13.setText("Estado de desarrollo:");

        jtxtEstadoDes.setText("PD");

        jLabel14.setText("Estabilidad:");

        jtxtEstabilidad.setText("PD");

        GroupLayout jpanPrioridadLayout = new GroupLayout(jpanPrioridad);
        jpanPrioridad.setLayout(jpanPrioridadLayout);
        // The field group is created non-resizable, so the four priority fields share the width
        // set by jtxtImportancia's preferred 200 instead of stretching with the window.
        jpanPrioridadLayout.setHorizontalGroup(
            jpanPrioridadLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpanPrioridadLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jpanPrioridadLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel11)
                    .addComponent(jLabel12)
                    .addComponent(jLabel13)
                    .addComponent(jLabel14))
                .addGap(22, 22, 22)
                .addGroup(jpanPrioridadLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(jtxtEstabilidad)
                    .addComponent(jtxtEstadoDes)
                    .addComponent(jtxtUrgencia)
                    .addComponent(jtxtImportancia, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jpanPrioridadLayout.setVerticalGroup(
            jpanPrioridadLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpanPrioridadLayout.createSequentialGroup()
                .addGap(49, 49, 49)
                .addGroup(jpanPrioridadLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel11)
                    .addComponent(jtxtImportancia, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jpanPrioridadLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel12)
                    .addComponent(jtxtUrgencia, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jpanPrioridadLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel13)
                    .addComponent(jtxtEstadoDes, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jpanPrioridadLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel14)
                    .addComponent(jtxtEstabilidad, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Prioridad's four texts are passed to every one of the four creation calls.
        jTabRequisito.addTab("Prioridad", jpanPrioridad);

        jLabel15.setText("Origen :");

        // The list starts with its own empty model; setRastre installs lista when the first entry
        // arrives.
        jScrollPane3.setViewportView(jlstRastreable);

        jbtnAnadir.setText("Añadir");
        // Añadir only opens the picker; entries reach the list later, through setRastre.
        jbtnAnadir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnAnadirActionPerformed(evt);
            }
        });

        GroupLayout jpanRastreabilidadLayout = new GroupLayout(jpanRastreabilidad);
        jpanRastreabilidad.setLayout(jpanRastreabilidadLayout);
        // The traceability list is 217 wide and 77 high, with Añadir 37 to its right.
        jpanRastreabilidadLayout.setHorizontalGroup(
            jpanRastreabilidadLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpanRastreabilidadLayout.createSequentialGroup()
                .addGap(26, 26, 26)
                .addGroup(jpanRastreabilidadLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel15)
                    .addGroup(jpanRastreabilidadLayout.createSequentialGroup()
                        .addComponent(jScrollPane3, GroupLayout.PREFERRED_SIZE, 217, GroupLayout.PREFERRED_SIZE)
                        .addGap(37, 37, 37)
                        .addComponent(jbtnAnadir)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jpanRastreabilidadLayout.setVerticalGroup(
            jpanRastreabilidadLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpanRastreabilidadLayout.createSequentialGroup()
                .addGroup(jpanRastreabilidadLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jpanRastreabilidadLayout.createSequentialGroup()
                        .addGap(14, 14, 14)
                        .addComponent(jLabel15)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jScrollPane3, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jpanRastreabilidadLayout.createSequentialGroup()
                        .addGap(60, 60, 60)
                        .addComponent(jbtnAnadir)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Rastreabilidad is the last tab; entries chosen in the picker show up in its list.
        jTabRequisito.addTab("Rastreabilidad", jpanRastreabilidad);

        jbtnAceptar.setText("Aceptar");
        jbtnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnAceptarActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The tab pane has a preferred width of 400 and grows with the window.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jTabRequisito, GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(167, 167, 167)
                        .addComponent(jbtnAceptar)))
                .addContainerGap())
        );
        // The tab pane is fixed at 288 high, and Aceptar sits 167 from the left, outside the tabs.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jTabRequisito, GroupLayout.PREFERRED_SIZE, 288, GroupLayout.PREFERRED_SIZE)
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
     * One handler for the four kinds: only the DocumentoReq call differs. The stored name gets
     * the kind's prefix ("RF ", "RNF ", "RRes ", "RInf "), which the deletion code relies on.
     */
    private void jbtnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        // Order is the empty check, then the number check, then creation; the first stage that
        // fails shows its message and returns, leaving the form open and nothing created.
        if (comprobarTexto()) {
            // null means every int field parses, or the kind has no int fields.
            String noNumerico = campoNoNumerico();
            if (noNumerico != null) {
                // Example: Tiempo máximo de vida "diez" shows "El campo tiempo máximo de vida debe
                // ser un número".
                mostrarmensaje("El campo " + noNumerico + " debe ser un número");
            } else {
                // Entries are stored by their toString text, in list order.
                ArrayList<String> listaAux = new ArrayList<String>();
                // Reads the list's current model: lista after any setRastre call, otherwise the
                // list's initial empty model, which gives an empty listaAux.
                for (int i = 0; i < jlstRastreable.getModel().getSize(); i++) {
                    listaAux.add(jlstRastreable.getModel().getElementAt(i).toString());
                }
                // Every branch of the chain below assigns it, so it is set before use.
                Requisito newRequisito;
                // Example: "Login" with tipo "funcional" is created as "RF Login". The first three
                // calls share one argument order ending in the description and listaAux. The
                // information branch passes the detail fields instead and parses four of them with
                // Integer.parseInt, which for "Informacion" campoNoNumerico has already checked.
                if (tipo.equals("funcional")) {
                    newRequisito = auxDocPpal.nuevoReqFunc("RF " + jtxtNombre.getText(), jtxtAutores.getText(), jtxtFuentes.getText(), jtxaComentarios.getText(), jtxtImportancia.getText(), jtxtUrgencia.getText(), jtxtEstadoDes.getText(), jtxtEstabilidad.getText(), jtxaDescripcion.getText(), listaAux);
                } else if (tipo.equals("NoFuncional")) {
                    newRequisito = auxDocPpal.nuevoReqNoFunc("RNF " + jtxtNombre.getText(), jtxtAutores.getText(), jtxtFuentes.getText(), jtxaComentarios.getText(), jtxtImportancia.getText(), jtxtUrgencia.getText(), jtxtEstadoDes.getText(), jtxtEstabilidad.getText(), jtxaDescripcion.getText(), listaAux);
                } else if (tipo.equals("Restriccion")) {
                    newRequisito = auxDocPpal.nuevoReqRest("RRes " + jtxtNombre.getText(), jtxtAutores.getText(), jtxtFuentes.getText(), jtxaComentarios.getText(), jtxtImportancia.getText(), jtxtUrgencia.getText(), jtxtEstadoDes.getText(), jtxtEstabilidad.getText(), jtxaDescripcion.getText(), listaAux);
                } else {
                    // nuevoReqInfo takes comentarios after estabilidad, unlike the other three.
                    newRequisito = auxDocPpal.nuevoReqInfo("RInf " + jtxtNombre.getText(), jtxtAutores.getText(), jtxtFuentes.getText(), jtxtImportancia.getText(), jtxtUrgencia.getText(), jtxtEstadoDes.getText(), jtxtEstabilidad.getText(), jtxaComentarios.getText(), jtxtConceptoRelevante.getText(),
                            Integer.parseInt(jtxtTiempoMaxVida.getText()), Integer.parseInt(jtxtTiempoMedVida.getText()), jtxtUnidadFreqMax.getText(), jtxtUnidadFreqMed.getText(),
                            Integer.parseInt(jtxtNumOcurrencias.getText()), Integer.parseInt(jtxtNumMedio.getText()), listaAux);
                }
                // The node label comes from getNombre on the returned requirement, so the name
                // with its prefix is what appears in the tree.
                MutableTreeNode node = new DefaultMutableTreeNode(newRequisito.getNombre());
                // The cast requires the main tree's model to be a DefaultTreeModel, whose
                // insertNodeInto notifies the tree view of the new child.
                DefaultTreeModel model = (DefaultTreeModel) jfaux.getJtreDocumento().getModel();
                model.insertNodeInto(node, auxinsertNode, auxinsertIndex);
                // Modal: the frame is re-enabled, updated and this window disposed only after the
                // user dismisses the message.
                mostrarmensaje("Insertado el requisito " + newRequisito.getNombre());
                // Re-enabled here and again by formWindowClosed, once dispose below fires
                // windowClosed.
                jfaux.setEnabled(true);
                // Runs after the node is in the model, so the main frame sees the new child.
                jfaux.update(null, evt);
                this.dispose();
            }
        } else {
            // Nothing is created; the form keeps its values and stays open.
            mostrarmensaje("Debes rellenar todos los campos!!");
        }
    }

    /**
     * The name of the first int field of an "Informacion" requirement whose text does not parse,
     * or null when there is none (always null for the other kinds).
     */
    private String campoNoNumerico() {
        // Fields are tested in on-screen order and only the first failure is reported: with Tiempo
        // máximo "x" and Número medio "y", the result is "tiempo máximo de vida".
        if (tipo.equals("Informacion")) {
            if (!jfrmCasodeUso.isNumeric(jtxtTiempoMaxVida.getText())) {
                return "tiempo máximo de vida";
            }
            if (!jfrmCasodeUso.isNumeric(jtxtTiempoMedVida.getText())) {
                return "tiempo medio de vida";
            }
            if (!jfrmCasodeUso.isNumeric(jtxtNumOcurrencias.getText())) {
                return "número de ocurrencias";
            }
            if (!jfrmCasodeUso.isNumeric(jtxtNumMedio.getText())) {
                return "número medio";
            }
        }
        // Also the result for "Informacion" when all four fields pass isNumeric.
        return null;
    }

    /**
     * A field fails only if it is exactly empty. Only the fields shown for this kind are checked.
     */
    private boolean comprobarTexto() {
        // These fields are common to every kind; any one that is exactly empty fails at once,
        // while a value of spaces passes.
        if (jtxtNombre.getText().equals("") || jtxtAutores.getText().equals("") || jtxtFuentes.getText().equals("") || jtxaComentarios.getText().equals("") || jtxtImportancia.getText().equals("") || jtxtUrgencia.getText().equals("") || jtxtEstadoDes.getText().equals("") || jtxtEstabilidad.getText().equals("")) {
            return false;
        }
        // The unit fields are checked for emptiness only, and the four int fields are parsed
        // later, after campoNoNumerico.
        if (tipo.equals("Informacion")) {
            return !(jtxtConceptoRelevante.getText().equals("") || jtxtTiempoMaxVida.getText().equals("") || jtxtUnidadFreqMax.getText().equals("") || jtxtTiempoMedVida.getText().equals("") || jtxtUnidadFreqMed.getText().equals("") || jtxtNumOcurrencias.getText().equals("") || jtxtNumMedio.getText().equals(""));
        }
        // Reached for every tipo other than "Informacion".
        return !jtxaDescripcion.getText().equals("");
    }

    /**
     * The picker is pointed at this form so it can pass chosen elements back through setRastre.
     */
    private void jbtnAnadirActionPerformed(java.awt.event.ActionEvent evt) {
        // The same picker instance is reused on each click; each time it is shown, pointed back at
        // this form and given the kind "REQUISITO".
        jElemento.setVisible(true);
        jElemento.setDestino(this);
        jElemento.setNombre_tipo("REQUISITO");
    }

    /**
     * Appends an entry to the traceability list. Duplicates are kept.
     */
    public void setRastre(Object t) {
        // addElement notifies the list, and passing the same model to setModel on later calls just
        // reinstalls it. Entries keep the picker's objects, and Aceptar stores their toString
        // text.
        lista.addElement(t);
        jlstRastreable.setModel(lista);
        jlstRastreable.validate();
    }

    /**
     * Every message, the success one included, uses the "Advertencia" title and a warning icon in
     * a modal dialog over this window.
     */
    private void mostrarmensaje(String mensaje) {
        JOptionPane.showMessageDialog(this, mensaje, "Advertencia", JOptionPane.WARNING_MESSAGE);
    }

    private javax.swing.JTabbedPane jTabRequisito;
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
    private javax.swing.JPanel jpanDetalles;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JTextField jtxtConceptoRelevante;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JTextField jtxtTiempoMaxVida;
    private javax.swing.JTextField jtxtUnidadFreqMax;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JTextField jtxtTiempoMedVida;
    private javax.swing.JTextField jtxtUnidadFreqMed;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JTextField jtxtNumOcurrencias;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JTextField jtxtNumMedio;
    private javax.swing.JPanel jpanComentarios;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTextArea jtxaComentarios;
    private javax.swing.JPanel jpanPrioridad;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JTextField jtxtImportancia;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JTextField jtxtUrgencia;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JTextField jtxtEstadoDes;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JTextField jtxtEstabilidad;
    private javax.swing.JPanel jpanRastreabilidad;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JScrollPane jScrollPane3;
    /**
     * Shows the traceability entries; Aceptar reads its model.
     */
    private javax.swing.JList jlstRastreable;
    private javax.swing.JButton jbtnAnadir;
    private javax.swing.JButton jbtnAceptar;
}
