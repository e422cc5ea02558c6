/*
 * Keeps a meeting's name, authors, sources, results, place, comment and attendees as strings on an
 * Observable, and each getter reads its value back unchanged. Each setter stores its value before
 * notifying, so observers that read the getters in their update see the new value. The no-argument
 * notifyObservers passes null as the update argument and runs on the thread that called the
 * setter.
 */
package modelo;

import java.util.Observable;

/**
 * A meeting, held in memory only. Every setter notifies observers.
 */
public class Reunion extends Observable{

    /**
     * All seven fields read null until their setters run.
     */
    private String nombre;
    private String autores;
    private String fuentes;
    private String resultados;
    private String lugar;
    private String comentario;
    private String asistentes;

    /*
     * Getters y Setters
     */

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
        // Without setChanged first, notifyObservers would call no observer, since Observable only
        // notifies while its changed flag is set and clears the flag afterwards.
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

    public String getResultados() {
        return resultados;
    }

    public void setResultados(String resultados) {
        this.resultados = resultados;
        setChanged();
        notifyObservers();
    }

    public String getLugar() {
        return lugar;
    }

    public void setLugar(String lugar) {
        this.lugar = lugar;
        setChanged();
        notifyObservers();
    }

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
        setChanged();
        notifyObservers();
    }

    public String getAsistentes() {
        return asistentes;
    }

    public void setAsistentes(String asistentes) {
        this.asistentes = asistentes;
        setChanged();
        notifyObservers();
    }
}
