/*
 * Holds a traceability matrix in memory as an Observable: name, authorship, sources, a comment,
 * and the Filas and Columnas string lists. Every setter notifies observers; nothing persists.
 */
package modelo;

import java.util.ArrayList;
import java.util.Observable;

public class Rastreabilidad extends Observable{
    private String Nombre;
    private String Autores;
    private String Fuentes;
    private String Comentario;
    
    /*
     * Celdas verticales y horizontales
     */
    private ArrayList <String> Filas = new ArrayList();
    /**
     * The two lists are independent; nothing keeps their sizes matched or stores any cell between
     * them.
     */
    private ArrayList <String> Columnas = new ArrayList();

    public String getNombre() {
        return Nombre;
    }

    public void setNombre(String Nombre) {
        this.Nombre = Nombre;
        setChanged();
        notifyObservers();
    }

    public String getAutores() {
        return Autores;
    }

    public void setAutores(String Autores) {
        this.Autores = Autores;
        setChanged();
        notifyObservers();
    }

    public String getFuentes() {
        return Fuentes;
    }

    public void setFuentes(String Fuentes) {
        this.Fuentes = Fuentes;
        setChanged();
        notifyObservers();
    }

    public String getComentario() {
        return Comentario;
    }

    public void setComentario(String Comentario) {
        this.Comentario = Comentario;
        setChanged();
        notifyObservers();
    }

    public ArrayList<String> getFilas() {
        // Returns the live list; edits made through it are not notified, unlike setFilas.
        return Filas;
    }

    public void setFilas(ArrayList<String> Filas) {
        this.Filas = Filas;
        setChanged();
        notifyObservers();
    }

    public ArrayList<String> getColumnas() {
        return Columnas;
    }

    public void setColumnas(ArrayList<String> Columnas) {
        this.Columnas = Columnas;
        setChanged();
        notifyObservers();
    }
}
