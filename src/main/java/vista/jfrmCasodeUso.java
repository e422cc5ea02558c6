/*
 * Swing window that gathers the fields of a use case over four tabs and either creates a new
 * CasodeUso or rewrites an existing one in place. In creation mode Aceptar builds the use case
 * through DocumentoReq.nuevoCU and inserts a node with its name into the main window's tree at a
 * preset parent and index. In edit mode Aceptar copies the fields back into the edited object and
 * relabels the node selected in that tree. The origin list on the Rastreabilidad tab grows through
 * setRastre, and Añadir opens the shared jfrmElementoCreado with this window as its destination.
 * Every path that closes the window re-enables the main window.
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
import javax.swing.tree.TreePath;

import modelo.CasodeUso;
import modelo.DocumentoReq;

/**
 * Ventana para la insercion de Casos de uso
 */
public class jfrmCasodeUso extends javax.swing.JFrame {

    /**
     * auxDocPpal is set only by the creation constructor, and CUaux only by the edit constructor;
     * both set jElemento. editable decides which branch the Aceptar button takes.
     */
    DocumentoReq auxDocPpal;
    /**
     * Main window this form works on; Aceptar and the window-closed handler both re-enable it
     * before this window goes away.
     */
    jfrmPrincipal jfaux;
    jfrmElementoCreado jElemento;
    /**
     * Parent node that receives the new use case's node in creation mode; the edit constructor
     * sets it to the node selected at opening time.
     */
    MutableTreeNode auxinsertNode;
    /**
     * Child position passed to insertNodeInto; DefaultMutableTreeNode rejects an index below zero
     * or above the parent's current child count.
     */
    int auxinsertIndex;
    static int instancias=0;
    boolean editable=false;
    /**
     * Use case being edited; Aceptar changes this same object through its setters rather than
     * building a new one.
     */
    CasodeUso CUaux;
    /**
     * Raw model behind the origin list, so it accepts any object; Aceptar turns each entry into a
     * string with toString before storing it.
     */
    DefaultListModel lista = new DefaultListModel();
    /**
     * Creation constructor: it only stores its arguments, so the fields keep the defaults set in
     * initComponents, such as name "Prueba CU" and frequency "1".
     */
    public jfrmCasodeUso(final jfrmPrincipal jf,DocumentoReq docPpal, jfrmElementoCreado jeleme, MutableTreeNode insertNode,
            int insertIndex) {

        auxinsertNode=insertNode;
        auxinsertIndex=insertIndex;
        jfaux=jf;
        jElemento=jeleme;
        auxDocPpal=docPpal;

        // Runs after the fields are stored; it only builds widgets and does not read any of them.
        initComponents();
       
    }
    
    //Modificacion
    public jfrmCasodeUso(jfrmPrincipal jf,CasodeUso CU,boolean editable){

        // Must run first, because every text field filled below is created in initComponents and
        // would still be null before it.
        initComponents();
        // Requires a selection in the main tree: with none, getSelectionPath returns null and this
        // line throws.
        auxinsertNode=(MutableTreeNode)jf.getJtreDocumento().getSelectionPath().getLastPathComponent();
        this.editable=editable;
        CUaux=CU;
        jfaux=jf;
        // Takes the element picker owned by the main window, so this form and the main window
        // share one instance.
        jElemento=jf.getJEleme();

        // The name is shown exactly as stored; a use case created here as "Login" was saved as "CU
        // Login", so the field shows "CU Login" and saving it unchanged keeps that text with no
        // second prefix.
        jtxtNombreCU.setText(CU.getNombre());
        jchbesAbstracto.setSelected(CU.getEsAbstracto());
        jtxaEventoActivacion.setText(CU.getEventoActivacion());
        // Turns the stored frequency into text, e.g. 3 becomes "3", which isNumeric accepts again
        // on Aceptar.
        jtxtFrecuencia.setText(Integer.toString(CU.getFrecuencia()));
        jtxtUnidadFrecuencia.setText(CU.getUnidadFrecuencia());
        jtxaPrecondicion.setText(CU.getPrecondicion());
        jtxaPostcondicion.setText(CU.getPostcondicion());
        jtxtimportancia.setText(CU.getImportancia());
        jtxturgencia.setText(CU.getUrgencia());
        jtxtestadoDesarrollo.setText(CU.getEstadodeDesarrollo());
        jtxtestabilidad.setText(CU.getEstabilidad());
        // Aceptar replaces the origins with the list's entries, so the list starts with the
        // current ones.
        for(String destino : CU.getdestinoRastreable())
            setRastre(destino);

           
    }


    /**
     * Builds the four tabs and the Aceptar button, sets every field's starting text and wires each
     * listener to its handler method; pack at the end sizes the window from the layouts' preferred
     * sizes.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jTabCU = new javax.swing.JTabbedPane();
        jpanGeneral = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jtxtNombreCU = new javax.swing.JTextField();
        jchbesAbstracto = new javax.swing.JCheckBox();
        jLabel2 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jtxaEventoActivacion = new javax.swing.JTextArea();
        jtxtFrecuencia = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        jtxtUnidadFrecuencia = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        jpanDescripcion = new javax.swing.JPanel();
        jLabel5 = new javax.swing.JLabel();
        jScrollPane2 = new javax.swing.JScrollPane();
        jtxaPrecondicion = new javax.swing.JTextArea();
        jLabel6 = new javax.swing.JLabel();
        jScrollPane3 = new javax.swing.JScrollPane();
        jtxaPostcondicion = new javax.swing.JTextArea();
        jpanPrioridad = new javax.swing.JPanel();
        jLabel7 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        jtxtimportancia = new javax.swing.JTextField();
        jtxturgencia = new javax.swing.JTextField();
        jtxtestadoDesarrollo = new javax.swing.JTextField();
        jtxtestabilidad = new javax.swing.JTextField();
        jpanRastreabilidad = new javax.swing.JPanel();
        jScrollPane4 = new javax.swing.JScrollPane();
        jlstRastreable = new javax.swing.JList();
        jLabel11 = new javax.swing.JLabel();
        jbtnAnadir = new javax.swing.JButton();
        jbtnAceptar = new javax.swing.JButton();

        // Disposing rather than hiding is what makes windowClosed fire, and that event re-enables
        // the main window.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Nuevo Caso de uso");
        // windowClosed fires after any dispose, including the ones at the end of Aceptar, so
        // formWindowClosed also runs on a normal save.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosed(java.awt.event.WindowEvent evt) {
                formWindowClosed(evt);
            }
        });

        jLabel1.setText("Nombre:");

        // Default name; in creation mode it becomes "CU Prueba CU" if saved unchanged.
        jtxtNombreCU.setText("Prueba CU");

        jchbesAbstracto.setText("CU Abstracto");
        jchbesAbstracto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jchbesAbstractoActionPerformed(evt);
            }
        });

        jLabel2.setText("Evento de activacion:");

        jtxaEventoActivacion.setColumns(20);
        jtxaEventoActivacion.setRows(5);
        jtxaEventoActivacion.setText("PD");
        jScrollPane1.setViewportView(jtxaEventoActivacion);

        // Default frequency "1" passes the numeric check, so an untouched form passes validation.
        jtxtFrecuencia.setText("1");

        jLabel4.setText("veces al ");

        jtxtUnidadFrecuencia.setText("PD");
        jtxtUnidadFrecuencia.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jtxtUnidadFrecuenciaActionPerformed(evt);
            }
        });

        jLabel3.setText("Frecuencia:");

        GroupLayout jpanGeneralLayout = new GroupLayout(jpanGeneral);
        jpanGeneral.setLayout(jpanGeneralLayout);
        jpanGeneralLayout.setHorizontalGroup(
            jpanGeneralLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpanGeneralLayout.createSequentialGroup()
                .addGap(51, 51, 51)
                .addGroup(jpanGeneralLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel2)
                    .addComponent(jchbesAbstracto, GroupLayout.PREFERRED_SIZE, 199, GroupLayout.PREFERRED_SIZE)
                    .addGroup(jpanGeneralLayout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jtxtNombreCU, GroupLayout.PREFERRED_SIZE, 236, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jpanGeneralLayout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jpanGeneralLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 330, Short.MAX_VALUE)
                            .addGroup(jpanGeneralLayout.createSequentialGroup()
                                .addComponent(jLabel3)
                                .addGap(4, 4, 4)
                                .addComponent(jtxtFrecuencia, GroupLayout.PREFERRED_SIZE, 43, GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(jLabel4)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jtxtUnidadFrecuencia, GroupLayout.PREFERRED_SIZE, 67, GroupLayout.PREFERRED_SIZE)))))
                .addContainerGap(15, GroupLayout.PREFERRED_SIZE))
        );
        jpanGeneralLayout.setVerticalGroup(
            jpanGeneralLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpanGeneralLayout.createSequentialGroup()
                .addGap(32, 32, 32)
                .addGroup(jpanGeneralLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(jtxtNombreCU, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jchbesAbstracto)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 53, Short.MAX_VALUE)
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jpanGeneralLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jtxtFrecuencia, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel4)
                    .addComponent(jtxtUnidadFrecuencia, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel3))
                .addGap(16, 16, 16))
        );

        jTabCU.addTab("General", jpanGeneral);

        jLabel5.setText("Precondicion:");

        jtxaPrecondicion.setColumns(20);
        jtxaPrecondicion.setRows(5);
        jtxaPrecondicion.setText("PD");
        jScrollPane2.setViewportView(jtxaPrecondicion);

        jLabel6.setText("Postcondicion:");

        jtxaPostcondicion.setColumns(20);
        jtxaPostcondicion.setRows(5);
        jtxaPostcondicion.setText("PD");
        jScrollPane3.setViewportView(jtxaPostcondicion);

        GroupLayout jpanDescripcionLayout = new GroupLayout(jpanDescripcion);
        jpanDescripcion.setLayout(jpanDescripcionLayout);
        jpanDescripcionLayout.setHorizontalGroup(
            jpanDescripcionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpanDescripcionLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jpanDescripcionLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(jScrollPane3, GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane2, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 337, Short.MAX_VALUE)
                    .addComponent(jLabel5, GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel6, GroupLayout.Alignment.LEADING))
                .addContainerGap(49, Short.MAX_VALUE))
        );
        jpanDescripcionLayout.setVerticalGroup(
            jpanDescripcionLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpanDescripcionLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel5)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 66, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel6)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 29, Short.MAX_VALUE)
                .addComponent(jScrollPane3, GroupLayout.PREFERRED_SIZE, 71, GroupLayout.PREFERRED_SIZE)
                .addGap(36, 36, 36))
        );

        jTabCU.addTab("Pre/Post", jpanDescripcion);

        jLabel7.setText("Importancia:");

        jLabel8.setText("Urgencia:");

        jLabel9.setText("Estado de desarrollo:");

        jLabel10.setText("Estabilidad:");

        jtxtimportancia.setText("PD");

        jtxturgencia.setText("PD");
        jtxturgencia.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jtxturgenciaActionPerformed(evt);
            }
        });

        jtxtestadoDesarrollo.setText("PD");

        jtxtestabilidad.setText("PD");
        jtxtestabilidad.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jtxtestabilidadActionPerformed(evt);
            }
        });

        GroupLayout jpanPrioridadLayout = new GroupLayout(jpanPrioridad);
        jpanPrioridad.setLayout(jpanPrioridadLayout);
        jpanPrioridadLayout.setHorizontalGroup(
            jpanPrioridadLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpanPrioridadLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jpanPrioridadLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel7)
                    .addComponent(jLabel8)
                    .addComponent(jLabel9)
                    .addComponent(jLabel10))
                .addGap(22, 22, 22)
                .addGroup(jpanPrioridadLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(jtxtestabilidad)
                    .addComponent(jtxtestadoDesarrollo)
                    .addComponent(jtxturgencia)
                    .addComponent(jtxtimportancia, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE))
                .addContainerGap(62, Short.MAX_VALUE))
        );
        jpanPrioridadLayout.setVerticalGroup(
            jpanPrioridadLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpanPrioridadLayout.createSequentialGroup()
                .addGap(49, 49, 49)
                .addGroup(jpanPrioridadLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel7)
                    .addComponent(jtxtimportancia, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jpanPrioridadLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel8)
                    .addComponent(jtxturgencia, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jpanPrioridadLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel9)
                    .addComponent(jtxtestadoDesarrollo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jpanPrioridadLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel10)
                    .addComponent(jtxtestabilidad, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(106, Short.MAX_VALUE))
        );

        jTabCU.addTab("Prioridad", jpanPrioridad);

        // The list starts with the JList's own empty model; setRastre later replaces it with
        // lista.
        jScrollPane4.setViewportView(jlstRastreable);

        jLabel11.setText("Origen :");

        jbtnAnadir.setText("Añadir");
        jbtnAnadir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnAnadirActionPerformed(evt);
            }
        });

        GroupLayout jpanRastreabilidadLayout = new GroupLayout(jpanRastreabilidad);
        jpanRastreabilidad.setLayout(jpanRastreabilidadLayout);
        jpanRastreabilidadLayout.setHorizontalGroup(
            jpanRastreabilidadLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpanRastreabilidadLayout.createSequentialGroup()
                .addGap(26, 26, 26)
                .addGroup(jpanRastreabilidadLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel11)
                    .addGroup(jpanRastreabilidadLayout.createSequentialGroup()
                        .addComponent(jScrollPane4, GroupLayout.PREFERRED_SIZE, 217, GroupLayout.PREFERRED_SIZE)
                        .addGap(37, 37, 37)
                        .addComponent(jbtnAnadir)))
                .addContainerGap(53, Short.MAX_VALUE))
        );
        jpanRastreabilidadLayout.setVerticalGroup(
            jpanRastreabilidadLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jpanRastreabilidadLayout.createSequentialGroup()
                .addGroup(jpanRastreabilidadLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jpanRastreabilidadLayout.createSequentialGroup()
                        .addGap(14, 14, 14)
                        .addComponent(jLabel11)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jScrollPane4, GroupLayout.PREFERRED_SIZE, 77, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jpanRastreabilidadLayout.createSequentialGroup()
                        .addGap(60, 60, 60)
                        .addComponent(jbtnAnadir)))
                .addContainerGap(137, Short.MAX_VALUE))
        );

        jTabCU.addTab("Rastreabilidad", jpanRastreabilidad);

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
                        .addGap(156, 156, 156)
                        .addComponent(jbtnAceptar))
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jTabCU, GroupLayout.DEFAULT_SIZE, 401, Short.MAX_VALUE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(56, Short.MAX_VALUE)
                .addComponent(jTabCU, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jbtnAceptar)
                .addContainerGap())
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Empty handler; the checkbox state is read only when Aceptar saves.
     */
    private void jchbesAbstractoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jchbesAbstractoActionPerformed
 // TODO add your handling code here:
    }//GEN-LAST:event_jchbesAbstractoActionPerformed

    /**
     * Empty handler; the unit field is read only when Aceptar saves.
     */
    private void jtxtUnidadFrecuenciaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jtxtUnidadFrecuenciaActionPerformed
 // TODO add your handling code here:
    }//GEN-LAST:event_jtxtUnidadFrecuenciaActionPerformed

    /**
     * Both branches first check that the required fields are filled and then that the frequency
     * parses as an int, showing a warning and keeping the window open if either check fails.
     */
    private void jbtnAceptarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbtnAceptarActionPerformed
        
    // editable is true only when the edit constructor set it.
    if(!editable) {    
    // The frequency unit is not among the checked fields, so an empty unit is saved as it is.
    if(comprobarTexto()){
       // Accepts any text that parses as an int: "12" and "-3" pass, while "1.5", "abc" and
       // "99999999999" (above the int range) fail.
       if(!isNumeric(jtxtFrecuencia.getText()))
            mostrarmensaje("El campo frecuencia debe ser un número");
       else{
     // Copies the origin list into strings so the model object receives a plain list instead of
     // the Swing model.
     ArrayList<String> listaAux = new ArrayList();
        for(int i=0;i<jlstRastreable.getModel().getSize();i++){
            listaAux.add(jlstRastreable.getModel().getElementAt(i).toString());
        }
        // The stored name is the typed text with "CU " in front, e.g. "Login" is stored as "CU
        // Login", and the tree node below uses that prefixed name.
        CasodeUso newCU = auxDocPpal.nuevoCU("CU "+ this.jtxtNombreCU.getText(), jchbesAbstracto.isSelected(),
                jtxaEventoActivacion.getText(), Integer.parseInt(jtxtFrecuencia.getText()),
                jtxtUnidadFrecuencia.getText(), jtxaPrecondicion.getText(),jtxaPostcondicion.getText(),jtxtimportancia.getText(),
                jtxturgencia.getText(),jtxtestadoDesarrollo.getText(),jtxtestabilidad.getText(),listaAux);



         //PARA AÑADIRLO AL JTREE
        MutableTreeNode node = new DefaultMutableTreeNode(newCU.getNombre());
        // The cast holds only if the main tree was built with a DefaultTreeModel.
        DefaultTreeModel model = (DefaultTreeModel) jfaux.getJtreDocumento().getModel();

        // Inserting through the model, not through the node, fires the insertion event so the tree
        // shows the new child at once.
        model.insertNodeInto(node, auxinsertNode, auxinsertIndex);

        this.mostrarmensaje("Insertado el "+newCU.getNombre());
        // Re-enables the main window before the main window's update runs and before this window
        // closes.
        this.jfaux.setEnabled(true);
        // Passes null as the first argument, where the edit branch passes the edited use case.
        jfaux.update(null, evt);

        // Dispose fires windowClosed, so formWindowClosed runs after this as well.
        this.dispose();
       }
}
    else {
        // Reached when comprobarTexto finds an empty field; nothing is created and the window
        // stays open.
        mostrarmensaje("Debes rellenar todos los campos!!");
    }
}
    else{//ES editable
        // Same checks as creation mode, so an edited use case obeys the same field rules.
        if(comprobarTexto()){
          if(!isNumeric(jtxtFrecuencia.getText()))
            mostrarmensaje("El campo frecuencia debe ser un número");
          else{
            // lastIndexOf compares with equals and returns the last matching position, or -1 when
            // the object is not in the document's list.
            int indice =jfaux.getDocPpal().getCasodeUso().lastIndexOf(CUaux);


            // With -1, no field is copied and the tree is not relabelled, yet the steps after this
            // block still re-enable the main window and close the form.
            if(indice!=-1){
               // Unlike creation, no "CU " prefix is added, so the name is saved exactly as typed.
               CUaux.setNombre(jtxtNombreCU.getText());
               CUaux.setEsAbstracto(jchbesAbstracto.isSelected());
               CUaux.setEventoActivacion(jtxaEventoActivacion.getText());
               // parseInt here cannot throw, because isNumeric has just accepted this same text.
               CUaux.setFrecuencia(Integer.parseInt(jtxtFrecuencia.getText()));
               CUaux.setUnidadFrecuencia(jtxtUnidadFrecuencia.getText());
               CUaux.setPrecondicion(jtxaPrecondicion.getText());
               CUaux.setPostcondicion(jtxaPostcondicion.getText());
               CUaux.setImportancia(jtxtimportancia.getText());
               CUaux.setUrgencia(jtxturgencia.getText());
               CUaux.setEstadodeDesarrollo(jtxtestadoDesarrollo.getText());
               CUaux.setEstabilidad(jtxtestabilidad.getText());


               //HAY Q ACTUALIZAR EL FORM PRINCIPAL JTREE

               ArrayList<String> listaAux = new ArrayList();
                for(int j=0;j<jlstRastreable.getModel().getSize();j++){
                     listaAux.add(jlstRastreable.getModel().getElementAt(j).toString());
                }
                 // Replaces the whole origin list with the list's current entries, which the edit
                 // constructor preloaded from the old ones.
                 CUaux.setDestinoRastreable(listaAux);
               
               
               // The list already holds CUaux at this index, so this keeps the same, now changed,
               // object in that slot.
               jfaux.getDocPpal().getCasodeUso().set(indice,CUaux);
               
               // Passes the changed use case, unlike the call in creation mode and the one after
               // this block, which pass null.
               jfaux.update(CUaux, evt);





            // Reads the selection at the moment of saving, not the node stored by the constructor,
            // so a selection changed while this window was open is the one that gets relabelled.
            TreePath tp = jfaux.getJtreDocumento().getSelectionPath();
            MutableTreeNode seleccionado=(MutableTreeNode) tp.getLastPathComponent();
                     
            for(int i=0;i<tp.getPathCount();i++){
                // Tree labels are compared as strings. The last path component is the selected
                // node itself, so the match always occurs there. The node's label is replaced in
                // place, so it keeps its position and its step nodes.
                if(tp.getPathComponent(i).toString().equals(seleccionado.toString()))
                {
                    // DefaultTreeModel.valueForPathChanged sets the last node's user object to the
                    // new name and fires a change event so the tree repaints.
                    DefaultTreeModel model = (DefaultTreeModel) jfaux.getJtreDocumento().getModel();
                    model.valueForPathChanged(tp, this.CUaux.getNombre());
                }
            }
               


        } //fin if
            // Runs whether or not the use case was found in the document.
            this.jfaux.setEnabled(true);
            // Second call to the main window's update in this branch, this time with null.
            jfaux.update(null, evt);
          
            // As in creation mode, disposing also fires formWindowClosed.
            this.dispose();
          }
        }
        else {
            // Reached when a required field is empty; the edited object stays untouched and the
            // window stays open.
            mostrarmensaje("Debes rellenar todos los campos!!");
        }

    } //fin editable
    }//GEN-LAST:event_jbtnAceptarActionPerformed

    /**
     * Returns false if any of nine fields is the empty string; text made only of spaces counts as
     * filled, and the frequency unit is never checked.
     */
    private boolean comprobarTexto() {
        if(jtxtNombreCU.getText().equals("") || jtxaEventoActivacion.getText().equals("") || jtxtFrecuencia.getText().equals("") ||
         jtxaPrecondicion.getText().equals("") || jtxaPostcondicion.getText().equals("") || jtxtimportancia.getText().equals("") ||
         jtxturgencia.getText().equals("") || jtxtestadoDesarrollo.getText().equals("") || jtxtestabilidad.getText().equals("") )
            return false;
        else
            return true;
    }

    /**
     * Static and independent of the form: parseInt(null) also throws NumberFormatException, so
     * null yields false rather than an exception.
     */
    static boolean isNumeric(String cadena){
	try {
		Integer.parseInt(cadena);
		return true;
	} catch (NumberFormatException nfe){
		return false;
	}
}

    /**
     * Runs after the window is disposed, whether the user closed it or Aceptar did, so the main
     * window is re-enabled on both paths.
     */
    private void formWindowClosed(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosed

        this.jfaux.setEnabled(true);
        this.dispose();
    }//GEN-LAST:event_formWindowClosed

    /**
     * Empty handler; the stability value is read only when Aceptar saves.
     */
    private void jtxtestabilidadActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jtxtestabilidadActionPerformed
 // TODO add your handling code here:
    }//GEN-LAST:event_jtxtestabilidadActionPerformed

    /**
     * Shows the shared element picker and tells it to send its choice to this window, tagged with
     * the type "CASOUSO"; the picker is shown before the destination and type are set.
     */
    private void jbtnAnadirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbtnAnadirActionPerformed
        this.jElemento.setVisible(true);
        jElemento.setDestino(this);
     jElemento.setNombre_tipo("CASOUSO");

    }//GEN-LAST:event_jbtnAnadirActionPerformed

    /**
     * Empty handler; the urgency value is read only when Aceptar saves.
     */
    private void jtxturgenciaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jtxturgenciaActionPerformed
 // TODO add your handling code here:
    }//GEN-LAST:event_jtxturgenciaActionPerformed

    /**
     * Shows a modal warning titled "Advertencia" over this window; the handler that called it
     * waits until the user dismisses it.
     */
    private void mostrarmensaje(String mensaje){
         JOptionPane.showMessageDialog(this,mensaje, "Advertencia",
       JOptionPane.WARNING_MESSAGE);
    }
    /**
     * Appends one origin entry; duplicates are kept, and installing lista again on every call
     * leaves the same model in place after the first call.
     */
    public void setRastre(Object t){
     lista.addElement(t);
     jlstRastreable.setModel(lista);
     jlstRastreable.validate();
     }


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JScrollPane jScrollPane4;
    /**
     * Holds the four tabs built in initComponents: General, Pre/Post, Prioridad and
     * Rastreabilidad.
     */
    private javax.swing.JTabbedPane jTabCU;
    private javax.swing.JButton jbtnAceptar;
    private javax.swing.JButton jbtnAnadir;
    private javax.swing.JCheckBox jchbesAbstracto;
    /**
     * Shows the origin entries; its model is lista once setRastre has run at least once.
     */
    private javax.swing.JList jlstRastreable;
    private javax.swing.JPanel jpanDescripcion;
    private javax.swing.JPanel jpanGeneral;
    private javax.swing.JPanel jpanPrioridad;
    private javax.swing.JPanel jpanRastreabilidad;
    private javax.swing.JTextArea jtxaEventoActivacion;
    private javax.swing.JTextArea jtxaPostcondicion;
    private javax.swing.JTextArea jtxaPrecondicion;
    /**
     * Free text field, checked with isNumeric before every save because the model stores the
     * frequency as an int.
     */
    private javax.swing.JTextField jtxtFrecuencia;
    private javax.swing.JTextField jtxtNombreCU;
    private javax.swing.JTextField jtxtUnidadFrecuencia;
    private javax.swing.JTextField jtxtestabilidad;
    private javax.swing.JTextField jtxtestadoDesarrollo;
    private javax.swing.JTextField jtxtimportancia;
    private javax.swing.JTextField jtxturgencia;
    // End of variables declaration//GEN-END:variables

}
