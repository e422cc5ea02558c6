/*
 * Holds a graphic file's details and its trace targets in memory as an Observable, with no
 * persistence. Each setter stores its value and then calls setChanged and notifyObservers, so
 * observers hear every assignment, even one that repeats the current value.
 */
package modelo;

import java.io.File;
import java.util.ArrayList;
import java.util.Observable;

public class FicheroGrafico extends Observable {
    
    private String nombre;
    private String autores;
    private String fuentes;
    private File fichero;
    private String comentarios;
    
    /*
     * Destino Rastreable
     */
    private ArrayList <String> destinoRastreable = new ArrayList();
    
    /*
     * Getters y Setters y notifyObservers
     */

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
        setChanged();
        notifyObservers();
    }

    public String getAutores() {
        return autores;
    }

    public void setAutores(String autores) {
        this.autores = autores;
        setChanged();
        notifyObservers();
    }

    public String getFuentes() {
        return fuentes;
    }

    public void setFuentes(String fuentes) {
        this.fuentes = fuentes;
        setChanged();
        notifyObservers();
    }

    public File getFichero() {
        return fichero;
    }

    public void setFichero(File fichero) {
        // Only the File reference is kept; the file is not opened, read or checked for existence
        // here.
        this.fichero = fichero;
        setChanged();
        notifyObservers();
    }

    public String getComentarios() {
        return comentarios;
    }

    public void setComentarios(String comentarios) {
        this.comentarios = comentarios;
        setChanged();
        notifyObservers();
    }

    public ArrayList<String> getDestinoRastreable() {
        // Returns the live list, so entries added through it reach no observer; only
        // setDestinoRastreable notifies.
        return destinoRastreable;
    }

    public void setDestinoRastreable(ArrayList<String> destinoRastreable) {
        this.destinoRastreable = destinoRastreable;
        setChanged();
        notifyObservers();
    }
}
