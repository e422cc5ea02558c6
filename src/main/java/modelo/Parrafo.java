/*
 * Holds a paragraph of the requirements document in memory as an Observable: its text, authorship,
 * sources, comments, a glossary flag and trace targets. Each setter stores its value and then
 * notifies observers; nothing is persisted.
 */
package modelo;

import java.util.ArrayList;
import java.util.Observable;

public class Parrafo extends Observable {
    
    private String nombre;
    private String autores;
    private String fuentes;
    private String texto;
    private boolean esElementoGlosario;
    private String comentarios;
    
    /*
     * Destino Rastreable
     */
    private ArrayList <String> destinoRastreable = new ArrayList();
    
    /*
     * Getters y Setters
     */

    public ArrayList<String> getDestinoRastreable() {
        // Returns the live list; entries added through it are not notified.
        return destinoRastreable;
    }

    public void setDestinoRastreable(ArrayList<String> destinoRastreable) {
        // Stores the caller's list itself, so later changes the caller makes to it show here but
        // are not notified.
        this.destinoRastreable = destinoRastreable;
        setChanged();
        notifyObservers();
    }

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

    public String getTexto() {
        return texto;
    }

    public void setTexto(String texto) {
        // Any string is stored, null included; no length or content rule applies.
        this.texto = texto;
        setChanged();
        notifyObservers();
    }

    public boolean getEsElementoGlosario() {
        return esElementoGlosario;
    }

    /**
     * The flag is false until set.
     */
    public void setEsElementoGlosario(boolean esElementoGlosario) {
        this.esElementoGlosario = esElementoGlosario;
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
    
    
}
