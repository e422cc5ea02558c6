/*
 * Holds one participant in memory as an Observable: name, role, organisation, authorship and three
 * separate role flags. Each setter stores its value and then calls setChanged and notifyObservers,
 * so observers refresh on every change; nothing here persists or validates the data.
 */
package modelo;

import java.util.Observable;

public class Participante extends Observable{
    
    private String nombre;
    private boolean esUsuario;
    private boolean esCliente;
    private boolean esDesarrollador;
    private String rol;
    private String organizacion;
    private String autores;
    private String fuentes;
     
    /*
     * Getters y Setters
     */

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
        // setChanged is required before notifyObservers, which otherwise sends nothing; the same
        // pair closes every setter below.
        setChanged();
        notifyObservers();
    }

    public boolean getEsUsuario() {
        return esUsuario;
    }

    /**
     * The three flags are independent: a participant may be user, client and developer at once, or
     * none; all start false.
     */
    public void setEsUsuario(boolean esUsuario) {
        this.esUsuario = esUsuario;
        setChanged();
        notifyObservers();
    }

    public boolean getEsCliente() {
        return esCliente;
    }

    public void setEsCliente(boolean esCliente) {
        this.esCliente = esCliente;
        setChanged();
        notifyObservers();
    }

    public boolean getEsDesarrollador() {
        return esDesarrollador;
    }

    public void setEsDesarrollador(boolean esDesarrollador) {
        this.esDesarrollador = esDesarrollador;
        setChanged();
        notifyObservers();
    }

    public String getRol() {
        return rol;
    }

    public void setRol(String rol) {
        this.rol = rol;
        setChanged();
        notifyObservers();
    }

    public String getOrganizacion() {
        return organizacion;
    }

    public void setOrganizacion(String organizacion) {
        // organizacion is free text and is not linked to any organisation object.
        this.organizacion = organizacion;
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
}
