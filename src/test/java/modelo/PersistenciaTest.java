/*
 * Checks the requirement model against the Derby database baseDatosReq. Creating a use case, a
 * step and an exception through DocumentoReq, CasodeUso and PasoCU is expected to leave joined
 * rows in the tables. A value too long for its column is expected to throw and leave the in-memory
 * lists unchanged. Two use cases created one after the other are expected to be told apart.
 */
package modelo;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class PersistenciaTest {

    /**
     * Fills every other argument of DocumentoReq.nuevoCU with fixed placeholders, so each test
     * varies only the name.
     */
    private static CasodeUso nuevoCU(DocumentoReq doc, String nombre) {
        return doc.nuevoCU(nombre, false, "PD", 1, "PD", "PD", "PD", "PD", "PD", "PD", "PD", new ArrayList<>());
    }

    @Test
    void casoDeUsoConPasoYExcepcionSeLeenDeLaBase() throws Exception {
        DocumentoReq doc = new DocumentoReq();
        // The nanoTime suffix keeps the name unique, so the query below matches only this run's
        // rows even if the database already holds others.
        String nombre = "CU Alta " + System.nanoTime();
        CasodeUso cu = nuevoCU(doc, nombre);
        PasoCU paso = cu.nuevoPaso(1, "El usuario pide el alta");
        // The first number is read back as NUMEROEXCEP (2) and the second as PASO (1).
        paso.nuevaExcepcion(2, 1, "Usuario repetido " + nombre);

        try (Connection c = DriverManager.getConnection("jdbc:derby:baseDatosReq", "app", "app");
                PreparedStatement ps = c.prepareStatement(
                        "SELECT p.NUMEROPASO, p.DESCRIPCIONPAS, e.NUMEROEXCEP, e.PASO FROM CASOUSO u"
                        + " JOIN PASOSCU p ON p.CASODEUSO_CUID = u.CUID"
                        + " JOIN EXCEPCIONCU e ON e.PASOCU_PASOID = p.PASOID WHERE u.NOMBRE = ?")) {
            ps.setString(1, nombre);
            try (ResultSet rs = ps.executeQuery()) {
                assertTrue(rs.next());
                assertEquals(1, rs.getInt(1));
                assertEquals("El usuario pide el alta", rs.getString(2));
                assertEquals(2, rs.getInt(3));
                assertEquals(1, rs.getInt(4));
                // Exactly one joined row is expected: one step carrying one exception.
                assertFalse(rs.next());
            }
        }
    }

    /** Text longer than a column (255) is refused by the database; nothing unsaved is kept. */
    @Test
    void loQueNoSeGuardaNoQuedaEnElDocumento() {
        DocumentoReq doc = new DocumentoReq();
        // 300 characters, past the 255 limit named above.
        String largo = "x".repeat(300);
        assertThrows(RuntimeException.class, () -> nuevoCU(doc, largo));
        assertTrue(doc.getCasodeUso().isEmpty());

        CasodeUso cu = nuevoCU(doc, "CU Largo");
        assertThrows(RuntimeException.class, () -> cu.nuevoPaso(1, largo));
        assertTrue(cu.getPasoCU().isEmpty());

        PasoCU paso = cu.nuevoPaso(1, "Corto");
        assertThrows(RuntimeException.class, () -> paso.nuevaExcepcion(1, 1, largo));
        assertTrue(paso.getExcepcionCU().isEmpty());
        // Only the step that was saved remains, and it is the same object that nuevoPaso returned.
        assertEquals(List.of(paso), cu.getPasoCU());
    }

    @Test
    void dosCasosDeUsoTienenIdsDistintos() {
        DocumentoReq doc = new DocumentoReq();
        CasodeUso a = nuevoCU(doc, "CU A");
        CasodeUso b = nuevoCU(doc, "CU B");
        assertNotEquals(a, b);
        // b sits at index 1, after a, in the document's list.
        assertEquals(1, doc.getCasodeUso().lastIndexOf(b));
    }
}
