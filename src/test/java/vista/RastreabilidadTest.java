/*
 * Checks the traceability flow: a use case is tied to a functional requirement through the element
 * picker, and a matrix is then built from those two kinds, all read back from resultado.xml. It
 * also checks that both pickers refuse to accept when nothing is selected.
 */
package vista;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JList;

import org.junit.jupiter.api.Test;

class RastreabilidadTest {

    @Test
    void casoDeUsoRastreadoYMatrizDesdeLaBarra() {
        jfrmPrincipal p = Gui.arrancar();
        // The requirement is created straight on the model, on the event thread, so that the
        // picker can offer it.
        Gui.edt(() -> p.getDocPpal().nuevoReqFunc("RF Login", "PD", "PD", "PD", "PD", "PD", "PD", "PD", "PD", new ArrayList<>()));

        Gui.accion(p, Gui.raiz(p), "jbtnNuevoCU");
        jfrmCasodeUso cu = Gui.ventana(jfrmCasodeUso.class);
        Gui.escribir(cu, "jtxtNombreCU", "Alta");
        // Opens the picker that lists the created elements.
        Gui.pulsar(cu, "jbtnAnadir");
        elegir(Gui.ventana(jfrmElementoCreado.class), "RF Login");
        Gui.pulsar(cu, "jbtnAceptar");

        Gui.accion(p, Gui.raiz(p), "jbtnRastreabilidad");
        jfrmRastreabilidad r = Gui.ventana(jfrmRastreabilidad.class);
        // The first picker chooses the row kind and the second the column kind.
        Gui.pulsar(r, "jbtnAnadir1");
        elegir(Gui.ventana(jfrmElementosRas.class), "Casos de Uso");
        Gui.pulsar(r, "jbtnAnadir2");
        elegir(Gui.ventana(jfrmElementosRas.class), "Requisito Funcional");
        Gui.pulsar(r, "jbtnAceptar");

        // One row for the use case, whose trace target fills its cell, and one column for the
        // requirement.
        assertEquals(List.of("CU Alta"), Gui.xml("//Object[type='Matriz']/fila/nombreFila"));
        assertEquals(List.of("RF Login"), Gui.xml("//Object[type='Matriz']/fila/destRastr/nomDestRastr"));
        assertEquals(List.of("RF Login"), Gui.xml("//Object[type='Matriz']/columna/nombreColum"));
        assertTrue(p.isEnabled());
    }

    @Test
    void aceptarSinSeleccionSeRechaza() {
        jfrmPrincipal p = Gui.arrancar();
        Gui.accion(p, Gui.raiz(p), "jbtnNuevoCU");
        jfrmCasodeUso cu = Gui.ventana(jfrmCasodeUso.class);
        Gui.pulsar(cu, "jbtnAnadir");
        jfrmElementoCreado e = Gui.ventana(jfrmElementoCreado.class);
        Gui.pulsar(e, "jbtnAceptar");
        assertEquals("Debes seleccionar un elemento", Gui.ultimoMensaje());
        assertTrue(e.isShowing());
        Gui.edt(() -> e.setVisible(false));
        Gui.edt(cu::dispose);

        Gui.accion(p, Gui.raiz(p), "jbtnRastreabilidad");
        jfrmRastreabilidad r = Gui.ventana(jfrmRastreabilidad.class);
        Gui.pulsar(r, "jbtnAnadir1");
        jfrmElementosRas er = Gui.ventana(jfrmElementosRas.class);
        // Cleared so the assertion below sees only a message from this picker, not the identical
        // one shown earlier.
        Gui.mensajes.clear();
        Gui.pulsar(er, "jbtnAceptar");
        assertEquals("Debes seleccionar un elemento", Gui.ultimoMensaje());
        assertTrue(er.isShowing());
        // The matrix form stays disabled while its picker is open.
        assertFalse(r.isEnabled());
        Gui.edt(er::dispose);
        Gui.edt(() -> { }); // windowClosed is dispatched after dispose returns
        assertTrue(r.isEnabled());
    }

    /** Selects the value in the picker's list and accepts it. */
    private static void elegir(Window w, String valor) {
        JList<?> l = Gui.campo(w, "jlstElementos");
        // false: the list does not scroll to the chosen value.
        Gui.edt(() -> l.setSelectedValue(valor, false));
        Gui.pulsar(w, "jbtnAceptar");
        // Accepting a valid choice hides the picker.
        assertFalse(w.isShowing());
    }
}
