/*
 * Lets the user choose one of eight element categories and writes the choice into the row or
 * column field of a traceability matrix form. The constructor keeps the matrix form, the document,
 * the main frame and the tipo flag, then builds a fixed single-selection list and an Aceptar
 * button. Aceptar with a selection calls setTxtFila or setTxtColumna, re-enables the matrix form
 * and disposes the window; with nothing selected it warns and the window stays open.
 */
package vista;

import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;

import modelo.DocumentoReq;

/**
 * Picker of a category for the rows (tipo 0) or columns (tipo 1) of a matrix. The names are the
 * ones DocumentoReq.toXML matches exactly, so they must not be reworded. The matrix form is
 * disabled while this window is open and re-enabled on every way out of it.
 */
public class jfrmElementosRas extends javax.swing.JFrame {

    DocumentoReq auxDocPpal;
    jfrmPrincipal jfaux;
    jfrmRastreabilidad jrasaux;
    /**
     * 0 routes the pick to setTxtFila; any other value, not just 1, routes it to setTxtColumna.
     */
    int auxtipo;

    /**
     * Nothing in this class disables jr; it only re-enables it when the window goes away.
     */
    public jfrmElementosRas(jfrmRastreabilidad jr, DocumentoReq docPpal, jfrmPrincipal jf, int tipo) {
        jrasaux = jr;
        auxDocPpal = docPpal;
        jfaux = jf;
        auxtipo = tipo;
        initComponents();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jlstElementos = new javax.swing.JList();
        jbtnAceptar = new javax.swing.JButton();

        // DISPOSE_ON_CLOSE makes windowClosed fire, which re-enables the matrix form.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Elementos de la matriz");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosed(java.awt.event.WindowEvent evt) {
                formWindowClosed(evt);
            }
        });

        jLabel1.setText("Tipos de elemento:");

        jlstElementos.setModel(new javax.swing.AbstractListModel() {
            // getElementAt hands back these String objects, so the matrix form receives exactly
            // the text shown; the array order is only the display order.
            String[] strings = { "Casos de Uso", "Fichero Grafico", "Objetivo", "Parrafo", "Requisito de Informacion", "Requisito Funcional", "Requisito no Funcional", "Requisito Restriccional" };
            public int getSize() { return strings.length; }
            public Object getElementAt(int i) { return strings[i]; }
        });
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
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
                .addGap(18, 18, 18)
                .addComponent(jbtnAceptar)
                .addContainerGap())
        );

        pack();
    }

    /**
     * Reached both when the user closes the window and after dispose() in the Aceptar handler.
     */
    private void formWindowClosed(java.awt.event.WindowEvent evt) {
        // Runs on every close, so the matrix form is re-enabled even when nothing was chosen, and
        // its row and column fields keep what they had.
        jrasaux.setEnabled(true);
        this.dispose();
    }

    private void jbtnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        Object seleccionado = jlstElementos.getSelectedValue();
        // getSelectedValue gives null when no row is selected, and that is the only case that
        // keeps the window open.
        if (seleccionado != null) {
            if (auxtipo == 0) {
                jrasaux.setTxtFila(seleccionado);
            } else {
                jrasaux.setTxtColumna(seleccionado);
            }
            // Re-enables the form before dispose; dispose then fires windowClosed, which calls
            // setEnabled(true) on the same form again with no further change.
            jrasaux.setEnabled(true);
            this.dispose();
        } else {
            mostrarmensaje("Debes seleccionar un elemento");
        }
    }

    /**
     * Modal warning owned by this window; the list keeps its state, so the user can pick a row and
     * press Aceptar again.
     */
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
