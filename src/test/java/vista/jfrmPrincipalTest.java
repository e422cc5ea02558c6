/*
 * Tests for the main window jfrmPrincipal. Each test starts a fresh window with Gui.arrancar and
 * fills its DocumentoReq directly or through a form. It then fires buttons or menu items by field
 * name. It checks the model lists, the tree, XPath queries on the saved XML, the generated HTML
 * and the last message shown. The deletion tests create each element in the DocumentoReq and also
 * a tree node with the same label, because deletion starts from the selected node.
 */
package vista;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import org.junit.jupiter.api.Test;

import modelo.CasodeUso;
import modelo.DocumentoReq;
import modelo.Objetivos;
import modelo.PasoCU;

class jfrmPrincipalTest {

    /** Adds a node under padre as the forms do. */
    private static DefaultMutableTreeNode nodo(jfrmPrincipal p, DefaultMutableTreeNode padre, String etiqueta) {
        // Insertion goes through DefaultTreeModel.insertNodeInto on the event thread, so the tree
        // is told about the new node. The index is the current child count, so a parent with two
        // children gets the node at index 2, after them.
        DefaultMutableTreeNode n = new DefaultMutableTreeNode(etiqueta);
        Gui.edt(() -> ((DefaultTreeModel) p.getJtreDocumento().getModel()).insertNodeInto(n, padre, padre.getChildCount()));
        return n;
    }

    private static ArrayList<String> lista(String... s) {
        // List.of gives an immutable list, so it is copied into an ArrayList the code under test
        // can change; lista() with no arguments gives an empty, changeable list.
        return new ArrayList<>(List.of(s));
    }

    /** One element of every kind, and a matrix of use cases against functional requirements. */
    private static void documentoCompleto(DocumentoReq d) {
        // All elements are created in a single task on the event thread.
        Gui.edt(() -> {
            // The last argument links this use case to "RF Login", which is the only link the
            // matrix built below can mark.
            d.nuevoCU("CU Alta", false, "PD", 1, "PD", "PD", "PD", "PD", "PD", "PD", "PD", lista("RF Login"))
                    .nuevoPaso(1, "Pide el alta").nuevaExcepcion(1, 1, "Usuario repetido");
            d.nuevoReqFunc("RF Login", "PD", "PD", "PD", "PD", "PD", "PD", "PD", "PD", lista());
            d.nuevoReqFunc("RF Otro", "PD", "PD", "PD", "PD", "PD", "PD", "PD", "PD", lista());
            d.nuevoReqNoFunc("RNF Rapido", "PD", "PD", "PD", "PD", "PD", "PD", "PD", "PD", lista());
            d.nuevoReqRest("RRes Java", "PD", "PD", "PD", "PD", "PD", "PD", "PD", "PD", lista());
            d.nuevoReqInfo("RInf Datos", "PD", "PD", "PD", "PD", "PD", "PD", "PD", "PD", 1, 2, "PD", "PD", 3, 4, lista());
            d.nuevoParticipante("Parti Ana", true, false, true, "PD", "PD", "PD", "PD");
            d.nuevaOrganizacion("Org Acme", "PD", "PD", "PD", 1, 2, "PD");
            d.nuevoObjetivo("Obj Metas", "PD", "PD", "PD", "PD", "PD", "PD", "PD", "PD", lista())
                    .nuevoSubObjetivo("SubObj Parcial", "PD", "PD", "PD", "PD", "PD", "PD", "PD", "PD");
            d.nuevoReunion("Reu Inicio", "PD", "PD", "PD", "PD", "PD", "PD");
            d.nuevaSeccion("Secc Alcance", "PD", "PD", "PD", true, "PD");
            d.nuevoParrafo("Parr Intro", "PD", "PD", "Texto del parrafo", false, "PD", lista());
            d.nuevoFicheroGrafico("FG Logo", "PD", "PD", new File("logo.png"), "PD", lista());
            // The rows are use cases and the columns are functional requirements. Test
            // elPanelMuestraCadaTipoYLaMatrizComoTabla expects the CU Alta row to hold X under RF
            // Login and an empty cell under RF Otro.
            d.nuevoRastreabilidad("MRast CU-RF", "PD", "PD", "PD", lista("Casos de Uso"), lista("Requisito Funcional"));
        });
    }

    @Test
    void arrancaConLaRaizDocumento() {
        jfrmPrincipal p = Gui.arrancar();
        assertEquals("Documento", Gui.raiz(p).toString());
        assertTrue(p.isShowing());
    }

    @Test
    void nuevaReunionDesdeLaBarra() {
        jfrmPrincipal p = Gui.arrancar();
        // Fires the toolbar button for a new meeting with the root node as target.
        Gui.accion(p, Gui.raiz(p), "jbtnReunion");
        jfrmReunion f = Gui.ventana(jfrmReunion.class);
        Gui.escribir(f, "jtxtNombre", "Inicio");
        Gui.pulsar(f, "jbtnAceptar");

        // The name typed was "Inicio", but the node, the list entry and the XML all carry "Reu
        // Inicio", so the prefix is added on the way in.
        assertNotNull(Gui.nodo(p, "Reu Inicio"));
        assertEquals("Reu Inicio", p.getDocPpal().getmReunion().get(0).getNombre());
        assertEquals("[Reu Inicio]", Gui.xml("//Object[type='reunion']/nombre").toString());
        assertTrue(Gui.html(p).contains("Reu Inicio"));
        // The main window must accept input again once the form is accepted.
        assertTrue(p.isEnabled());
    }

    @Test
    void elPanelMuestraCadaTipoYLaMatrizComoTabla() throws Exception {
        jfrmPrincipal p = Gui.arrancar();
        documentoCompleto(p.getDocPpal());

        String html = Gui.html(p);
        for (String s : List.of("CU Alta", "Pide el alta", "Usuario repetido", "RF Login", "RNF Rapido", "RRes Java",
                "RInf Datos", "Parti Ana", "Org Acme", "Obj Metas", "SubObj Parcial", "Reu Inicio", "Secc Alcance",
                "Texto del parrafo", "FG Logo", "logo.png", "MRast CU-RF")) {
            assertTrue(html.contains(s), s);
        }
        // Removing whitespace between tags lets the exact row string match, whatever indentation
        // transformar produces.
        String tabla = p.transformar().replaceAll(">\\s+<", "><");
        // The header row begins with an empty corner cell, and the columns follow the order in
        // which the requirements were created.
        assertTrue(tabla.contains("<tr><th></th><th>RF Login</th><th>RF Otro</th></tr><tr><th>CU Alta</th><td>X</td><td></td></tr>"), tabla);
    }

    @Test
    void exportaElHtmlAlFicheroElegido() throws Exception {
        jfrmPrincipal p = Gui.arrancar();
        documentoCompleto(p.getDocPpal());
        // The destination is given without an extension; the file read back has ".html" added to
        // that path.
        File destino = Files.createTempDirectory("html").resolve("informe").toFile();
        Gui.fichero = destino;
        Gui.pulsar(p, "jbtnNuevoFicheroHTML");

        String html = Files.readString(new File(destino.getPath() + ".html").toPath());
        assertTrue(html.contains("Usuario repetido") && html.contains("MRast CU-RF"));
        assertEquals("fichero creado", Gui.ultimoMensaje());

        // The folders "no/existe" are never created, so writing fails and the error message is
        // expected instead.
        Gui.fichero = new File(destino.getParentFile(), "no/existe/informe");
        Gui.pulsar(p, "jbtnNuevoFicheroHTML");
        assertEquals("No se pudo crear el fichero", Gui.ultimoMensaje());
    }

    @Test
    void eliminaExcepcionPasoSubobjetivoYOrganizacion() {
        jfrmPrincipal p = Gui.arrancar();
        DocumentoReq d = p.getDocPpal();
        CasodeUso cu = d.nuevoCU("CU Alta", false, "PD", 1, "PD", "PD", "PD", "PD", "PD", "PD", "PD", lista());
        PasoCU paso = cu.nuevoPaso(1, "Pide el alta");
        paso.nuevaExcepcion(1, 1, "Primera");
        paso.nuevaExcepcion(2, 1, "Segunda");
        // Step 12 tests that deleting the node "Paso 12" removes step 12 and not step 1, even
        // though "Paso 1" is a prefix of its label.
        cu.nuevoPaso(12, "Confirma");
        // Three other objectives come first, so Obj Metas is fourth and the count after deletion
        // shows that only its subobjective was removed.
        for (String otro : List.of("Obj A", "Obj B", "Obj C")) {
            d.nuevoObjetivo(otro, "PD", "PD", "PD", "PD", "PD", "PD", "PD", "PD", lista());
        }
        Objetivos obj = d.nuevoObjetivo("Obj Metas", "PD", "PD", "PD", "PD", "PD", "PD", "PD", "PD", lista());
        obj.nuevoSubObjetivo("SubObj Parcial", "PD", "PD", "PD", "PD", "PD", "PD", "PD", "PD");
        d.nuevaOrganizacion("Org Acme", "PD", "PD", "PD", 1, 2, "PD");
        DefaultMutableTreeNode nCU = nodo(p, Gui.raiz(p), "CU Alta");
        DefaultMutableTreeNode nPaso = nodo(p, nCU, "Paso 1");
        nodo(p, nPaso, "Excep. 1");
        // Deleting "Excep. 2" should remove the exception numbered 2, "Segunda", and keep
        // "Primera".
        DefaultMutableTreeNode nExcep = nodo(p, nPaso, "Excep. 2");
        DefaultMutableTreeNode nPaso12 = nodo(p, nCU, "Paso 12");
        DefaultMutableTreeNode nSub = nodo(p, nodo(p, Gui.raiz(p), "Obj Metas"), "SubObj Parcial");
        DefaultMutableTreeNode nOrg = nodo(p, Gui.raiz(p), "Org Acme");

        Gui.accion(p, nExcep, "jmnuEliminar");
        Gui.accion(p, nPaso12, "jmnuEliminar");
        Gui.accion(p, nSub, "jmnuEliminar");
        Gui.accion(p, nOrg, "jmnuEliminar");

        assertEquals(List.of(paso), cu.getPasoCU());
        assertEquals(1, paso.getExcepcionCU().size());
        assertEquals("Primera", paso.getExcepcionCU().get(0).getDescripcionExcep());
        // 4 is the three extra objectives plus Obj Metas, none of which are deleted.
        assertEquals(4, d.getmObjetivos().size());
        assertTrue(obj.getmSubObjetivos().isEmpty());
        assertTrue(d.getmOrganizacion().isEmpty());
        for (String borrado : List.of("Excep. 2", "Paso 12", "SubObj Parcial", "Org Acme")) {
            assertNull(Gui.nodo(p, borrado), borrado);
        }
        assertNotNull(Gui.nodo(p, "Excep. 1"));
        assertEquals(List.of(), Gui.xml("//Object[type='organizacion']"));
        // The saved XML must also have lost the second exception.
        assertEquals("[Primera]", Gui.xml("//Excepcion/descripcion").toString());
    }

    /** A label that also holds another kind's marker is looked for in that kind's list too. */
    @Test
    void eliminaNodosCuyoNombreLlevaLaMarcaDeOtroTipo() {
        jfrmPrincipal p = Gui.arrancar();
        DocumentoReq d = p.getDocPpal();
        d.nuevoCU("CU Alta", false, "PD", 1, "PD", "PD", "PD", "PD", "PD", "PD", "PD", lista());
        // The requirement's name contains the use case's label "CU Alta", and deleting it must
        // leave the use case in place.
        d.nuevoReqFunc("RF CU Alta", "PD", "PD", "PD", "PD", "PD", "PD", "PD", "PD", lista());
        d.nuevaSeccion("Secc Uno", "PD", "PD", "PD", true, "PD");
        // Paragraph labels containing "Excep." are deleted both inside a section and at the root,
        // with no exception ever created.
        d.nuevoParrafo("Parr Excep. 1", "PD", "PD", "PD", false, "PD", lista());
        d.nuevoParrafo("Parr Excep. 2", "PD", "PD", "PD", false, "PD", lista());
        DefaultMutableTreeNode nRF = nodo(p, Gui.raiz(p), "RF CU Alta");
        DefaultMutableTreeNode nEnSeccion = nodo(p, nodo(p, Gui.raiz(p), "Secc Uno"), "Parr Excep. 1");
        DefaultMutableTreeNode nEnRaiz = nodo(p, Gui.raiz(p), "Parr Excep. 2");

        Gui.accion(p, nRF, "jmnuEliminar");
        Gui.accion(p, nEnSeccion, "jmnuEliminar");
        Gui.accion(p, nEnRaiz, "jmnuEliminar");

        assertTrue(d.getmReqFunc().isEmpty());
        assertTrue(d.getmParrafo().isEmpty());
        // The use case survives deletion of "RF CU Alta".
        assertEquals(1, d.getCasodeUso().size());
        for (String borrado : List.of("RF CU Alta", "Parr Excep. 1", "Parr Excep. 2")) {
            assertNull(Gui.nodo(p, borrado), borrado);
        }
    }

    @Test
    void sinSeleccionElMenuSoloOfreceEliminarYPideUnNodo() {
        jfrmPrincipal p = Gui.arrancar();
        // Gui.campo reads a component field of the window by name.
        JPopupMenu menu = Gui.campo(p, "jPopupMenu1");
        Gui.edt(() -> {
            p.getJtreDocumento().clearSelection();
            // With nothing selected, the menu is shown at a point in the tree.
            menu.show(p.getJtreDocumento(), 5, 100);
        });
        // Without a selection, the menu offers Eliminar but hides Editar.
        assertTrue(((JMenuItem) Gui.campo(p, "jmnuEliminar")).isVisible());
        assertFalse(((JMenuItem) Gui.campo(p, "jmnuEditar")).isVisible());
        // The menu is hidden before Eliminar is pressed directly.
        Gui.edt(() -> menu.setVisible(false));

        Gui.pulsar(p, "jmnuEliminar");
        // Pressing Eliminar with no node selected only shows a message, and the root is unchanged.
        assertEquals("Debes seleccionar un nodo", Gui.ultimoMensaje());
        assertEquals("Documento", Gui.raiz(p).toString());
    }

    @Test
    void laRaizNoSePuedeEliminar() {
        jfrmPrincipal p = Gui.arrancar();
        // Deleting the root node is refused with a message, and the tree keeps "Documento" as its
        // root.
        Gui.accion(p, Gui.raiz(p), "jmnuEliminar");
        assertEquals("No puedes eliminar el documento!", Gui.ultimoMensaje());
        assertEquals("Documento", Gui.raiz(p).toString());
    }
}
