/*
 * Drives each document form end to end through Gui: it starts a fresh main window, selects a tree
 * node, presses a toolbar button, fills the form and accepts it. Success cases then check the new
 * tree node's parent, the object stored in the DocumentoReq, the value written to resultado.xml,
 * and that the main window is enabled again. Rejection cases check the message shown, that the
 * form stays open while the main window stays disabled, and that nothing was added to the
 * document.
 */
package vista;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.Test;

class FormulariosDocumentoTest {

    @Test
    void nuevaSeccionBajoDocumento() {
        jfrmPrincipal p = Gui.arrancar();
        Gui.accion(p, Gui.raiz(p), "jbtnNuevaSeccion");
        jfrmSeccion f = Gui.ventana(jfrmSeccion.class);
        Gui.escribir(f, "jtxtNombre", "Alcance");
        Gui.pulsar(f, "jbtnAceptar");

        // The node label is the typed name with a type prefix, here "Secc ", and the node hangs
        // directly under the root.
        assertSame(Gui.raiz(p), Gui.nodo(p, "Secc Alcance").getParent());
        assertEquals("Secc Alcance", p.getDocPpal().getmSeccion().get(0).getNombre());
        assertEquals(List.of("Secc Alcance"), Gui.xml("//Object[type='seccion']/nombre"));
        assertTrue(p.isEnabled());
    }

    @Test
    void nuevoParticipanteBajoUnaSeccion() {
        jfrmPrincipal p = Gui.arrancar();
        Gui.accion(p, Gui.raiz(p), "jbtnNuevaSeccion");
        // Accepted without typing, so the section keeps the name its form starts with, which gives
        // the label "Secc Prueba Seccion" used next.
        Gui.pulsar(Gui.ventana(jfrmSeccion.class), "jbtnAceptar");
        Gui.accion(p, Gui.nodo(p, "Secc Prueba Seccion"), "jbtnParticipante");
        jfrmParticipante f = Gui.ventana(jfrmParticipante.class);
        Gui.escribir(f, "jtxtNombre", "Ana");
        Gui.pulsar(f, "jbtnAceptar");

        assertSame(Gui.nodo(p, "Secc Prueba Seccion"), Gui.nodo(p, "Parti Ana").getParent());
        assertEquals("Parti Ana", p.getDocPpal().getmParticipante().get(0).getNombre());
        assertEquals(List.of("Parti Ana"), Gui.xml("//Object[type='participante']/nombre"));
        assertTrue(p.isEnabled());
    }

    @Test
    void nuevoParrafoConDestinoRastreable() {
        jfrmPrincipal p = Gui.arrancar();
        Gui.accion(p, Gui.raiz(p), "jbtnNuevoParrafo");
        jfrmParrafo f = Gui.ventana(jfrmParrafo.class);
        Gui.escribir(f, "jtxtNombre", "Intro");
        Gui.escribir(f, "jtxaTexto", "Hola");
        // Sets the trace target directly on the event thread instead of going through a picker
        // window.
        Gui.edt(() -> f.setRastre("RF Login"));
        Gui.pulsar(f, "jbtnAceptar");

        assertSame(Gui.raiz(p), Gui.nodo(p, "Parr Intro").getParent());
        assertEquals("Parr Intro", p.getDocPpal().getmParrafo().get(0).getNombre());
        assertEquals(List.of("RF Login"), p.getDocPpal().getmParrafo().get(0).getDestinoRastreable());
        assertEquals(List.of("Hola"), Gui.xml("//Object[type='parrafo']/texto"));
        assertTrue(p.isEnabled());
    }

    @Test
    void nuevoFicheroGraficoConSuRuta() {
        jfrmPrincipal p = Gui.arrancar();
        Gui.accion(p, Gui.raiz(p), "jbtnFicheroGrafico");
        jfrmFicheroGrafico f = Gui.ventana(jfrmFicheroGrafico.class);
        Gui.escribir(f, "jtxtNombre", "Logo");
        // Set before the button is pressed, because Gui answers the file chooser it opens with
        // this file.
        Gui.fichero = new File("logo.png").getAbsoluteFile();
        Gui.pulsar(f, "jbtnSeleccionarFichero");
        Gui.pulsar(f, "jbtnAceptar");

        assertSame(Gui.raiz(p), Gui.nodo(p, "FG Logo").getParent());
        assertEquals("FG Logo", p.getDocPpal().getmFicheroGrafico().get(0).getNombre());
        // The stored path is the absolute one that the chooser was given.
        assertEquals(List.of(Gui.fichero.getPath()), Gui.xml("//Object[type='FicheroGrafico']/ruta"));
        assertTrue(p.isEnabled());
    }

    @Test
    void nuevaOrganizacionBajoDocumento() {
        jfrmPrincipal p = Gui.arrancar();
        Gui.accion(p, Gui.raiz(p), "jbtnNuevaOrganizacion");
        jfrmOrganizacion f = Gui.ventana(jfrmOrganizacion.class);
        Gui.escribir(f, "jtxtNombre", "ACME");
        Gui.escribir(f, "jtxtTelefono", "912345678");
        Gui.pulsar(f, "jbtnAceptar");

        assertSame(Gui.raiz(p), Gui.nodo(p, "Org ACME").getParent());
        assertEquals("Org ACME", p.getDocPpal().getmOrganizacion().get(0).getNombre());
        assertEquals(List.of("912345678"), Gui.xml("//Object[type='organizacion']/telefono"));
        assertTrue(p.isEnabled());
    }

    @Test
    void campoVacioRechazado() {
        jfrmPrincipal p = Gui.arrancar();
        Gui.accion(p, Gui.raiz(p), "jbtnNuevaSeccion");
        jfrmSeccion f = Gui.ventana(jfrmSeccion.class);
        Gui.escribir(f, "jtxtNombre", "");
        Gui.pulsar(f, "jbtnAceptar");

        // Gui records the text of the message pane and closes the pane with its first button.
        assertEquals("Debes rellenar todos los campos!!", Gui.ultimoMensaje());
        assertTrue(f.isShowing());
        // The main window stays disabled while the form is open.
        assertFalse(p.isEnabled());
        assertTrue(p.getDocPpal().getmSeccion().isEmpty());
        // Closes the form so it is no longer showing when a later test looks up a window of this
        // class.
        Gui.edt(f::dispose);
    }

    @Test
    void telefonoNoNumericoRechazado() {
        jfrmPrincipal p = Gui.arrancar();
        Gui.accion(p, Gui.raiz(p), "jbtnNuevaOrganizacion");
        jfrmOrganizacion f = Gui.ventana(jfrmOrganizacion.class);
        // Only the telephone is changed, so the check exercised is the one that requires a number.
        Gui.escribir(f, "jtxtTelefono", "91a");
        Gui.pulsar(f, "jbtnAceptar");

        assertEquals("El campo telefono debe ser un número", Gui.ultimoMensaje());
        assertTrue(f.isShowing());
        assertFalse(p.isEnabled());
        assertTrue(p.getDocPpal().getmOrganizacion().isEmpty());
        Gui.edt(f::dispose);
    }
}
