/*
 * Keeps an organisation's name, authors, sources, address, comments, telephone and fax as plain
 * fields of an Observable, and each getter hands its value back unchanged. Each setter assigns the
 * field first and only then raises the changed flag and notifies. An observer that reads the
 * getters from its update call therefore sees the new value, and it is told even when the value
 * set equals the old one.
 */
package modelo;

import java.util.Observable;

/**
 * An organisation, held in memory only. Every setter notifies observers.
 */
public class Organizacion extends Observable{

    /**
     * Until their setters run, the string fields read null, and telefono and fax read 0.
     */
    private String nombre;
    private String autores;
    private String fuentes;
    private String direccion;
    private int telefono;
    private int fax;
    private String comentarios;

    /*
     * Getters y Setters
     */

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
        // setChanged must come before notifyObservers: Observable skips every observer while its
        // changed flag is clear and clears the flag after notifying, so each setter has to raise
        // it again.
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

    public String getDireccion() {
        return direccion;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
        setChanged();
        notifyObservers();
    }

    public int getTelefono() {
        return telefono;
    }

    public void setTelefono(int telefono) {
        this.telefono = telefono;
        setChanged();
        notifyObservers();
    }

    public int getFax() {
        return fax;
    }

    public void setFax(int fax) {
        this.fax = fax;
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
