/*
 * Provides the test-side harness for the Swing forms. arrancar builds a fresh DocumentoReq and
 * main window. accion, pulsar and escribir then select tree nodes, click buttons and set text on
 * the event thread, reaching private components by field name through campo. A window listener
 * installed once at class load records and answers every option pane and feeds fichero to every
 * file chooser, so clicks that open modal dialogs do not leave invokeAndWait blocked. Checks read
 * the tree through nodo, open windows through ventana and the saved output through xml.
 */
package vista;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.NodeList;

import modelo.DocumentoReq;

/**
 * Test helper: starts the main window as controlador.main does, drives the forms on the event
 * thread, and answers every dialog they open (message and confirm panes with their first button,
 * file choosers with {@link #fichero}), keeping the messages shown.
 */
final class Gui {

    /**
     * Synchronized because the listener adds to it from the event thread while tests read it from
     * their own thread.
     */
    static final List<String> mensajes = Collections.synchronizedList(new ArrayList<>());
    /**
     * Volatile because the test thread writes it and the event thread reads it when a chooser
     * opens.
     */
    static volatile File fichero;

    static {
        Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
            // Reacts only to JDialog instances, and only once per dialog, when it first opens.
            if (e.getID() == WindowEvent.WINDOW_OPENED && e.getSource() instanceof JDialog) {
                JDialog d = (JDialog) e.getSource();
                JOptionPane pane = buscar(d, JOptionPane.class);
                JFileChooser chooser = buscar(d, JFileChooser.class);
                if (pane != null) {
                    mensajes.add(String.valueOf(pane.getMessage()));
                    // Deferred with invokeLater so the pane is answered after this opened event
                    // has been dispatched; setting the pane's value closes the dialog that shows
                    // it.
                    SwingUtilities.invokeLater(() -> pane.setValue(JOptionPane.YES_OPTION));
                } else if (chooser != null) {
                    SwingUtilities.invokeLater(() -> {
                        chooser.setSelectedFile(fichero);
                        chooser.approveSelection();
                    });
                }
            }
        }, AWTEvent.WINDOW_EVENT_MASK);
    }

    private Gui() {
    }

    /** The main window, joined to its document as controlador.main joins them. */
    static jfrmPrincipal arrancar() {
        // Cleared so that ultimoMensaje reports only messages from the current test.
        mensajes.clear();
        DocumentoReq doc = new DocumentoReq();
        // A one-element array lets the lambda hand the window it built back to this thread.
        jfrmPrincipal[] menu = new jfrmPrincipal[1];
        edt(() -> {
            menu[0] = new jfrmPrincipal(doc);
            menu[0].setVisible(true);
        });
        doc.addObserver(menu[0]);
        return menu[0];
    }

    static void edt(Runnable r) {
        try {
            // Blocks until r has run on the event thread; a click that opens a modal dialog
            // returns only after that dialog closes, which is why the listener above answers
            // dialogs.
            SwingUtilities.invokeAndWait(r);
        } catch (Exception e) {
            // Interruption, or an exception thrown inside r, becomes an AssertionError and fails
            // the test.
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    static <T> T campo(Object o, String nombre) {
        // Walks up the class chain, because getDeclaredField sees only the fields declared by that
        // exact class.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(nombre);
                f.setAccessible(true);
                // The cast is unchecked here, so a wrong type shows up as a ClassCastException
                // where the caller assigns the result.
                return (T) f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + nombre + " in " + o.getClass());
    }

    static void pulsar(Object o, String boton) {
        AbstractButton b = campo(o, boton);
        edt(b::doClick);
    }

    static void escribir(Object o, String campo, String texto) {
        JTextComponent t = campo(o, campo);
        edt(() -> t.setText(texto));
    }

    static DefaultMutableTreeNode raiz(jfrmPrincipal p) {
        return (DefaultMutableTreeNode) p.getJtreDocumento().getModel().getRoot();
    }

    /** The node with this label anywhere in the tree, or null. */
    static DefaultMutableTreeNode nodo(jfrmPrincipal p, String etiqueta) {
        // depthFirstEnumeration visits children before their parents, so with duplicate labels a
        // descendant is returned before its ancestor and an earlier branch before a later one.
        for (var e = raiz(p).depthFirstEnumeration(); e.hasMoreElements();) {
            DefaultMutableTreeNode n = (DefaultMutableTreeNode) e.nextElement();
            if (n.toString().equals(etiqueta)) {
                return n;
            }
        }
        return null;
    }

    static void seleccionar(jfrmPrincipal p, DefaultMutableTreeNode n) {
        // getPathToRoot gives the nodes from the root down to n, which TreePath needs in order to
        // select n.
        edt(() -> p.getJtreDocumento().setSelectionPath(new TreePath(((DefaultTreeModel) p.getJtreDocumento().getModel()).getPathToRoot(n))));
    }

    /** Selects the node and presses a toolbar button or popup item of the main window. */
    static void accion(jfrmPrincipal p, DefaultMutableTreeNode n, String boton) {
        seleccionar(p, n);
        pulsar(p, boton);
    }

    /** The last shown window of that class. */
    static <T extends Window> T ventana(Class<T> clase) {
        T ultima = null;
        // Keeps the last showing match in Window.getWindows order; isShowing skips hidden and
        // disposed windows.
        for (Window w : Window.getWindows()) {
            if (clase.isInstance(w) && w.isShowing()) {
                ultima = clase.cast(w);
            }
        }
        if (ultima == null) {
            throw new AssertionError("no window " + clase.getSimpleName());
        }
        return ultima;
    }

    static String ultimoMensaje() {
        // null when no message has been shown since arrancar.
        return mensajes.isEmpty() ? null : mensajes.get(mensajes.size() - 1);
    }

    /** Text of the nodes that the XPath expression selects in resultado.xml. */
    static List<String> xml(String xpath) {
        try {
            // Parsed anew from resultado.xml in the working directory on each call, so it reflects
            // the last write.
            var doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("resultado.xml"));
            NodeList l = (NodeList) XPathFactory.newInstance().newXPath().evaluate(xpath, doc, XPathConstants.NODESET);
            List<String> r = new ArrayList<>();
            for (int i = 0; i < l.getLength(); i++) {
                r.add(l.item(i).getTextContent());
            }
            return r;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The HTML now shown in the main window's pane. */
    static String html(jfrmPrincipal p) {
        return ((JTextComponent) campo(p, "jtpDocumento")).getText();
    }

    private static <T> T buscar(Container c, Class<T> clase) {
        // Searches depth-first through the component tree and returns the first instance found.
        for (Component h : c.getComponents()) {
            if (clase.isInstance(h)) {
                return clase.cast(h);
            }
            if (h instanceof Container) {
                T t = buscar((Container) h, clase);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
