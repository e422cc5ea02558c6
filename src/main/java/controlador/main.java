/*
 * Creates one DocumentoReq, opens jfrmPrincipal on it, then subscribes that window to the
 * document's notifications.
 */
package controlador;

import modelo.DocumentoReq;

import vista.jfrmPrincipal;

public class main {

    public static void main(String[] args) {
        DocumentoReq doc = new DocumentoReq();
        jfrmPrincipal menu = new jfrmPrincipal(doc);
        menu.setVisible(true);
        doc.addObserver(menu); 
    }
    
   
}
