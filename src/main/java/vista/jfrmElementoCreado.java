package vista;

import java.util.Observable;
import java.util.Observer;

import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;

import modelo.DocumentoReq;

/**
 * Picker of the elements a matrix can trace. The main frame creates one for the whole session and
 * registers it as an observer of the document, so the list follows every change. The forms with
 * a traceability list show it and set themselves as destino; Aceptar hands the chosen name to
 * their setRastre and hides this window.
 */
public class jfrmElementoCreado extends javax.swing.JFrame implements Observer {

    DocumentoReq auxDocPpal;
    /**
     * The form that asked for an element; set on each request, so the last one gets the pick.
     */
    Object destino;
    DefaultListModel lista = new DefaultListModel();

    public jfrmElementoCreado() {
        initComponents();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jlstElementos = new javax.swing.JList();
        jbtnAceptar = new javax.swing.JButton();

        // Hidden, not disposed: the same instance serves every request of the session.
        setDefaultCloseOperation(javax.swing.WindowConstants.HIDE_ON_CLOSE);
        setTitle("Elementos rastreables");

        jLabel1.setText("Elementos creados:");

        jlstElementos.setModel(lista);
        jlstElementos.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane1.setViewportView(jlstElementos);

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
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel1)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 260, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(95, 95, 95)
                        .addComponent(jbtnAceptar)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE)
                .addGap(18, 18, 18)
                .addComponent(jbtnAceptar)
                .addContainerGap())
        );

        pack();
    }

    /**
     * Passes the selected name to the requesting form and hides the window; with nothing
     * selected it only shows a message.
     */
    private void jbtnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        Object seleccionado = jlstElementos.getSelectedValue();
        if (seleccionado != null) {
            if (destino instanceof jfrmCasodeUso) {
                ((jfrmCasodeUso) destino).setRastre(seleccionado);
            } else if (destino instanceof jfrmFicheroGrafico) {
                ((jfrmFicheroGrafico) destino).setRastre(seleccionado);
            } else if (destino instanceof jfrmParrafo) {
                ((jfrmParrafo) destino).setRastre(seleccionado);
            } else if (destino instanceof jfrmRequisito) {
                ((jfrmRequisito) destino).setRastre(seleccionado);
            } else if (destino instanceof jfrmObjetivos) {
                ((jfrmObjetivos) destino).setRastre(seleccionado);
            }
            setVisible(false);
        } else {
            mostrarmensaje("Debes seleccionar un elemento");
        }
    }

    public void setDocPpal(DocumentoReq doc) {
        auxDocPpal = doc;
        update(doc, null);
    }

    public void setDestino(Object destino) {
        this.destino = destino;
    }

    /**
     * The requesting kind ("CASOUSO", "FICHERO"...) only labels the window; the list is the same.
     */
    public void setNombre_tipo(String tipo) {
        setTitle("Elementos rastreables (" + tipo + ")");
    }

    /**
     * Rebuilds the list from the document's lists, by stored name. It runs on the thread that
     * changed the document.
     */
    @SuppressWarnings("unchecked")
    public void update(Observable o, Object arg) {
        lista.clear();
        for (int i = 0; i < auxDocPpal.getCasodeUso().size(); i++) {
            lista.addElement(auxDocPpal.getCasodeUso().get(i).getNombre());
        }
        for (int i = 0; i < auxDocPpal.getmReqFunc().size(); i++) {
            lista.addElement(auxDocPpal.getmReqFunc().get(i).getNombre());
        }
        for (int i = 0; i < auxDocPpal.getmReqNoFunc().size(); i++) {
            lista.addElement(auxDocPpal.getmReqNoFunc().get(i).getNombre());
        }
        for (int i = 0; i < auxDocPpal.getmReqRest().size(); i++) {
            lista.addElement(auxDocPpal.getmReqRest().get(i).getNombre());
        }
        for (int i = 0; i < auxDocPpal.getmReqInfo().size(); i++) {
            lista.addElement(auxDocPpal.getmReqInfo().get(i).getNombre());
        }
        for (int i = 0; i < auxDocPpal.getmObjetivos().size(); i++) {
            lista.addElement(auxDocPpal.getmObjetivos().get(i).getNombre());
        }
        for (int i = 0; i < auxDocPpal.getmParrafo().size(); i++) {
            lista.addElement(auxDocPpal.getmParrafo().get(i).getNombre());
        }
        for (int i = 0; i < auxDocPpal.getmFicheroGrafico().size(); i++) {
            lista.addElement(auxDocPpal.getmFicheroGrafico().get(i).getNombre());
        }
    }

    private void mostrarmensaje(String mensaje) {
        JOptionPane.showMessageDialog(this, mensaje, "Advertencia", JOptionPane.WARNING_MESSAGE);
    }

    // Variables declaration - do not modify
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JButton jbtnAceptar;
    private javax.swing.JList jlstElementos;
    // End of variables declaration
}
