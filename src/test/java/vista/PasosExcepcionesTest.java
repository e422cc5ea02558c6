/*
 * Exercises steps, exceptions and use-case editing through the main window's tree and popup menu.
 * The first test follows one step and one exception from their forms into the tree, resultado.xml
 * and the Derby tables. The editing test changes a use case that was made with a trace target and
 * checks that the same model object is updated. The rejection tests check that invalid input
 * leaves the use case without steps.
 */
package vista;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import org.junit.jupiter.api.Test;

import modelo.CasodeUso;

class PasosExcepcionesTest {

    /** A use case made through the toolbar, with the given trace target if not null. */
    private static String nuevoCU(jfrmPrincipal p, String rastre) {
        // The nanoTime suffix keeps names unique, so lookups by label, XPath or SQL find only this
        // test's use case.
        String nombre = "Login" + System.nanoTime();
        Gui.accion(p, Gui.raiz(p), "jbtnNuevoCU");
        jfrmCasodeUso f = Gui.ventana(jfrmCasodeUso.class);
        Gui.escribir(f, "jtxtNombreCU", nombre);
        if (rastre != null) {
            Gui.edt(() -> f.setRastre(rastre));
        }
        Gui.pulsar(f, "jbtnAceptar");
        // Returns the tree label, which is the name with the "CU " prefix.
        return "CU " + nombre;
    }

    @Test
    void pasoYExcepcionEnArbolXmlYBaseDatos() throws Exception {
        jfrmPrincipal p = Gui.arrancar();
        String cu = nuevoCU(p, null);
        // Unique texts, so the SQL lookup by exception description matches only this run's row.
        String descPaso = "Paso" + System.nanoTime(), descExc = "Exc" + System.nanoTime();

        // Selects the use-case node and clicks the popup menu item that adds a step.
        Gui.accion(p, Gui.nodo(p, cu), "jmenuAnadirPaso");
        jfrmPaso fp = Gui.ventana(jfrmPaso.class);
        Gui.escribir(fp, "jtxtNumero", "3");
        Gui.escribir(fp, "jtxaDescripcion", descPaso);
        Gui.pulsar(fp, "jbtnAceptar");
        assertEquals(cu, Gui.nodo(p, "Paso 3").getParent().toString());

        Gui.accion(p, Gui.nodo(p, "Paso 3"), "jmenuAnadirExcepcion");
        jfrmExcepcion fe = Gui.ventana(jfrmExcepcion.class);
        Gui.escribir(fe, "jtxtNumero", "2");
        Gui.escribir(fe, "jtxaDescripcion", descExc);
        Gui.pulsar(fe, "jbtnAceptar");
        // Node labels show the typed numbers: step 3 as "Paso 3" and exception 2 as "Excep. 2".
        assertEquals("Paso 3", Gui.nodo(p, "Excep. 2").getParent().toString());
        assertTrue(p.isEnabled());

        // The nombre stored in XML carries the "CU " prefix, so the label returned by nuevoCU is
        // what matches.
        String paso = "//Object[type='CasodeUso'][nombre='" + cu + "']/Paso";
        assertEquals(List.of("3"), Gui.xml(paso + "/numero"));
        assertEquals(List.of(descPaso), Gui.xml(paso + "/descripcion"));
        assertEquals(List.of(descExc), Gui.xml(paso + "/Excepcion/descripcion"));

        // Joins exception to step to use case, so the query checks each link as well as the stored
        // values.
        try (Connection c = DriverManager.getConnection("jdbc:derby:baseDatosReq", "app", "app");
                PreparedStatement ps = c.prepareStatement("SELECT cu.NOMBRE, pa.DESCRIPCIONPAS, pa.NUMEROPASO, ex.NUMEROEXCEP"
                        + " FROM EXCEPCIONCU ex JOIN PASOSCU pa ON ex.PASOCU_PASOID = pa.PASOID"
                        + " JOIN CASOUSO cu ON pa.CASODEUSO_CUID = cu.CUID WHERE ex.DESCRIPCIONEXCEP = ?")) {
            ps.setString(1, descExc);
            ResultSet rs = ps.executeQuery();
            assertTrue(rs.next());
            assertEquals(cu, rs.getString(1));
            assertEquals(descPaso, rs.getString(2));
            assertEquals(3, rs.getInt(3));
            assertEquals(2, rs.getInt(4));
            assertFalse(rs.next());
        }
    }

    @Test
    void editarCambiaCamposYEtiquetaYConservaRastreo() {
        jfrmPrincipal p = Gui.arrancar();
        String cu = nuevoCU(p, "RF Login");
        CasodeUso c = p.getDocPpal().getCasodeUso().get(0);
        // Set straight on the model; the edit below is expected to keep it.
        c.setEsAbstracto(true);
        DefaultMutableTreeNode paso = new DefaultMutableTreeNode("Paso 1");
        // A child node placed under the use-case node by hand; after the edit it must still hang
        // under the renamed node.
        Gui.edt(() -> ((DefaultTreeModel) p.getJtreDocumento().getModel()).insertNodeInto(paso, Gui.nodo(p, cu), 0));

        Gui.accion(p, Gui.nodo(p, cu), "jmnuEditar");
        jfrmCasodeUso f = Gui.ventana(jfrmCasodeUso.class);
        // The edit form is expected to work on the very object that p.getJEleme() returns.
        assertSame(p.getJEleme(), Gui.campo(f, "jElemento"));
        Gui.escribir(f, "jtxtNombreCU", cu + "b");
        Gui.escribir(f, "jtxtimportancia", "Alta");
        Gui.pulsar(f, "jbtnAceptar");

        assertEquals(cu + "b", c.getNombre());
        assertTrue(c.getEsAbstracto());
        assertEquals("Alta", c.getImportancia());
        assertEquals(List.of("RF Login"), c.getdestinoRastreable());
        // The node is relabeled in place: its child stays under it and the old label is gone.
        assertEquals(cu + "b", paso.getParent().toString());
        assertNull(Gui.nodo(p, cu));
        assertTrue(p.isEnabled());
    }

    @Test
    void numeroNoNumericoRechazado() {
        jfrmPrincipal p = Gui.arrancar();
        // nuevoCU runs first, and the label it returns locates the new node.
        Gui.accion(p, Gui.nodo(p, nuevoCU(p, null)), "jmenuAnadirPaso");
        jfrmPaso f = Gui.ventana(jfrmPaso.class);
        Gui.escribir(f, "jtxtNumero", "tres");
        Gui.pulsar(f, "jbtnAceptar");

        assertEquals("El campo número debe ser un número", Gui.ultimoMensaje());
        assertTrue(f.isShowing());
        assertFalse(p.isEnabled());
        // No step was added to the only use case.
        assertTrue(p.getDocPpal().getCasodeUso().get(0).getPasoCU().isEmpty());
    }

    @Test
    void campoVacioRechazado() {
        jfrmPrincipal p = Gui.arrancar();
        Gui.accion(p, Gui.nodo(p, nuevoCU(p, null)), "jmenuAnadirPaso");
        jfrmPaso f = Gui.ventana(jfrmPaso.class);
        Gui.escribir(f, "jtxaDescripcion", "");
        Gui.pulsar(f, "jbtnAceptar");

        assertEquals("Debes rellenar todos los campos!!", Gui.ultimoMensaje());
        assertTrue(f.isShowing());
        // The form stays open and the use case still has no steps.
        assertTrue(p.getDocPpal().getCasodeUso().get(0).getPasoCU().isEmpty());
    }
}
