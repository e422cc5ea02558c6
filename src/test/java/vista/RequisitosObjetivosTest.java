/*
 * Creates each requirement kind, objectives and sub-objectives from the toolbar and the popup
 * menu, checking the tree label, the DocumentoReq lists and resultado.xml. Two cases check that a
 * bad number and an empty field are refused, with the form left open, the main window disabled and
 * nothing stored.
 */
package vista;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import modelo.DocumentoReq;
import modelo.ReqInformacion;

class RequisitosObjetivosTest {

    @Test
    void requisitosDesdeLaBarra() {
        jfrmPrincipal p = Gui.arrancar();
        // Each row holds the toolbar button, the label prefix, and the type name the object gets
        // in resultado.xml.
        String[][] casos = {{"jbtnreqfun", "RF ", "ReqFun"}, {"jbtnReqNoFun", "RNF ", "ReqNoFun"},
            {"jbtnReqRestr", "RRes ", "ReqRest"}, {"jbtnReqInf", "RInf ", "ReqInf"}};
        for (String[] c : casos) {
            Gui.accion(p, Gui.raiz(p), c[0]);
            jfrmRequisito f = Gui.ventana(jfrmRequisito.class);
            Gui.escribir(f, "jtxtNombre", "Alta");
            Gui.escribir(f, "jtxaComentarios", "nota");
            // The information-requirement form asks for maximum lifetime and average number
            // instead of a description.
            if (c[2].equals("ReqInf")) {
                Gui.escribir(f, "jtxtTiempoMaxVida", "5");
                Gui.escribir(f, "jtxtNumMedio", "7");
            } else {
                Gui.escribir(f, "jtxaDescripcion", "da de alta");
            }
            Gui.pulsar(f, "jbtnAceptar");

            // Labels are the prefix plus the typed name, for example "RF Alta".
            assertNotNull(Gui.nodo(p, c[1] + "Alta"));
            String obj = "//Object[type='" + c[2] + "']/";
            // Each type appears exactly once, since each button is pressed once in this test.
            assertEquals(List.of(c[1] + "Alta"), Gui.xml(obj + "nombre"));
            assertEquals(List.of("nota"), Gui.xml(obj + "comentarios"));
            // ReqInf objects carry no descripcion element, so the expected list is empty.
            assertEquals(c[2].equals("ReqInf") ? List.of() : List.of("da de alta"), Gui.xml(obj + "descripcion"));
            assertTrue(p.isEnabled());
        }
        DocumentoReq d = p.getDocPpal();
        assertEquals("RF Alta", d.getmReqFunc().get(0).getNombre());
        assertEquals("RNF Alta", d.getmReqNoFunc().get(0).getNombre());
        assertEquals("RRes Alta", d.getmReqRest().get(0).getNombre());
        ReqInformacion ri = d.getmReqInfo().get(0);
        assertEquals("RInf Alta", ri.getNombre());
        // Fields left untouched keep their starting values: "PD" for stability, and 1 for average
        // lifetime and occurrences, between the typed 5 and 7.
        assertEquals("PD", ri.getEstabilidad());
        assertEquals(List.of(5, 1, 1, 7), List.of(ri.getTiempoMaxVida(), ri.getTiempoMedVida(), ri.getNumOcurrencias(), ri.getNumMedio()));
        assertEquals(List.of("5"), Gui.xml("//Object[type='ReqInf']/tiempoMaxVida"));
    }

    private static void objetivo(jfrmPrincipal p, String nombre) {
        Gui.accion(p, Gui.raiz(p), "jbtnObjetivo");
        jfrmObjetivos f = Gui.ventana(jfrmObjetivos.class);
        Gui.escribir(f, "jtxtNombre", nombre);
        Gui.pulsar(f, "jbtnAceptar");
    }

    @Test
    void nuevoObjetivoDesdeLaBarra() {
        jfrmPrincipal p = Gui.arrancar();
        objetivo(p, "Calidad");

        assertNotNull(Gui.nodo(p, "Obj Calidad"));
        assertEquals("Obj Calidad", p.getDocPpal().getmObjetivos().get(0).getNombre());
        assertEquals(List.of("Obj Calidad"), Gui.xml("//Object[type='objetivo']/nombre"));
        assertTrue(p.isEnabled());
    }

    @Test
    void subObjetivoDesdeElMenu() {
        jfrmPrincipal p = Gui.arrancar();
        objetivo(p, "Calidad");
        // Sub-objectives are added from the objective node's popup menu.
        Gui.accion(p, Gui.nodo(p, "Obj Calidad"), "jMenuAnadirSubObjetivo");
        jfrmObjetivos f = Gui.ventana(jfrmObjetivos.class);
        Gui.escribir(f, "jtxtNombre", "Rapidez");
        Gui.pulsar(f, "jbtnAceptar");

        assertEquals("Obj Calidad", Gui.nodo(p, "SubObj Rapidez").getParent().toString());
        // The sub-objective is stored inside its objective's list.
        assertEquals("SubObj Rapidez", p.getDocPpal().getmObjetivos().get(0).getmSubObjetivos().get(0).getNombre());
        assertEquals(List.of("SubObj Rapidez"), Gui.xml("//Object[type='objetivo']/subObjetivo/nombreSO"));
        assertTrue(p.isEnabled());
    }

    @Test
    void numeroNoValidoRechazado() {
        jfrmPrincipal p = Gui.arrancar();
        Gui.accion(p, Gui.raiz(p), "jbtnReqInf");
        jfrmRequisito f = Gui.ventana(jfrmRequisito.class);
        // Only the occurrences field is changed, so its number check is the one that fails.
        Gui.escribir(f, "jtxtNumOcurrencias", "muchas");
        Gui.pulsar(f, "jbtnAceptar");

        assertEquals("El campo número de ocurrencias debe ser un número", Gui.ultimoMensaje());
        assertTrue(f.isShowing());
        assertFalse(p.isEnabled());
        assertTrue(p.getDocPpal().getmReqInfo().isEmpty());
    }

    @Test
    void campoVacioRechazado() {
        jfrmPrincipal p = Gui.arrancar();
        Gui.accion(p, Gui.raiz(p), "jbtnreqfun");
        jfrmRequisito f = Gui.ventana(jfrmRequisito.class);
        // Clearing the description alone is enough to trigger the empty-field message.
        Gui.escribir(f, "jtxaDescripcion", "");
        Gui.pulsar(f, "jbtnAceptar");

        assertEquals("Debes rellenar todos los campos!!", Gui.ultimoMensaje());
        assertTrue(f.isShowing());
        assertFalse(p.isEnabled());
        assertTrue(p.getDocPpal().getmReqFunc().isEmpty());
    }
}
