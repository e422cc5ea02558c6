/*
 * Models a goal as an Observable that can hold nested sub-goals of the same type, forming a tree
 * kept only in memory. Every setter notifies except setmSubObjetivos. nuevoSubObjetivo fills a
 * fresh child through its setters, appends it to this goal's list and notifies this goal's
 * observers once; the child's own setter calls reach nobody because nothing observes it yet.
 */
package modelo;

import java.util.ArrayList;
import java.util.Observable;

public class Objetivos extends Observable {
    
    private String nombre;
    private String autores;
    private String fuentes;
    private String descripcion;
    private String comentarios;
    private String importancia;
    private String urgencia;
    private String estadoDes;
    private String estabilidad;
    
    /*
     * Destino Rastreable
     */
    private ArrayList <String> destinoRastreable = new ArrayList();
    
    /**
     * Children of this goal; each may hold its own children, so the code sets no depth limit on
     * the tree.
     */
    private ArrayList<Objetivos> mSubObjetivos = new ArrayList();
    
    /*
     * Getters y Setters
     */

    public ArrayList<String> getDestinoRastreable() {
        // Returns the live list; changes made through it are not notified.
        return destinoRastreable;
    }

    public void setDestinoRastreable(ArrayList<String> destinoRastreable) {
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

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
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

    public String getImportancia() {
        return importancia;
    }

    public void setImportancia(String importancia) {
        this.importancia = importancia;
        setChanged();
        notifyObservers();
    }

    public String getUrgencia() {
        return urgencia;
    }

    public void setUrgencia(String urgencia) {
        this.urgencia = urgencia;
        setChanged();
        notifyObservers();
    }

    public String getEstadoDes() {
        return estadoDes;
    }

    public void setEstadoDes(String estadoDes) {
        this.estadoDes = estadoDes;
        setChanged();
        notifyObservers();
        
    }

    public String getEstabilidad() {
        return estabilidad;
    }

    public void setEstabilidad(String estabilidad) {
        this.estabilidad = estabilidad;
        setChanged();
        notifyObservers();
    }

    public ArrayList<Objetivos> getmSubObjetivos() {
        // Returns the live list, so a child added here directly skips the notification that
        // nuevoSubObjetivo sends.
        return mSubObjetivos;
    }

    public void setmSubObjetivos(ArrayList<Objetivos> mSubObjetivos) {
        // Replaces the children without notifying, unlike every other setter here.
        this.mSubObjetivos = mSubObjetivos;
    }

    
    public Objetivos nuevoSubObjetivo(String nombre, String autores, String Fuentes,
            String descripcion, String comentarios, String importancia, String urgencia
            ,String estadoDes, String estabilidad){    
        // Every argument is stored as given; null or empty values are accepted.
        Objetivos aux = new Objetivos();
        aux.setNombre(nombre);
        aux.setAutores(autores);
        aux.setFuentes(Fuentes);
        aux.setDescripcion(descripcion);
        aux.setComentarios(comentarios);
        aux.setImportancia(importancia);
        aux.setUrgencia(urgencia);
        aux.setEstadoDes(estadoDes);
        aux.setEstabilidad(estabilidad);
        // Appending before notifying means observers already find the new child in the list.
        this.getmSubObjetivos().add(aux);
        
        // One notification covers the whole creation, whatever the nine values set on the child.
        setChanged();
        notifyObservers();
        return aux;
    }
}
