/*
 * Common base for the requirement types, holding name, authors, sources, comments, four rating
 * strings and a list of traceability targets. Extends Observable, and every setter assigns its
 * value, then calls setChanged and the no-argument notifyObservers, so observers get a null
 * argument and must re-read the getters.
 */
package modelo;

import java.util.ArrayList;
import java.util.Observable;

public abstract class Requisito extends Observable
{
	private String						Nombre;
	private String						Autores;
	private String						Fuentes;
	private String						Comentarios;
	/**
	 * The four ratings are free strings, with no check against allowed values.
	 */
	private String						importancia, urgencia, estadoDes,
			estabilidad;
	/**
	 * Starts as an empty list, so the getter returns non-null until a null is set.
	 */
	private ArrayList<String>			destinoRastreable	= new ArrayList<String>( );


	/**
	 * Returns the live list, and adding to or removing from it notifies no observer.
	 */
	public ArrayList<String> getDestinoRastreable()
	{
		return destinoRastreable;
	}

	public void setDestinoRastreable( ArrayList<String> destinoRastreable )
	{
		// Keeps the caller's list itself, not a copy, and accepts null.
		this.destinoRastreable = destinoRastreable;
		setChanged();
		notifyObservers();
	}

	public String getNombre()
	{
		return Nombre;
	}

	public void setNombre( String Nombre )
	{
		this.Nombre = Nombre;
		setChanged();
		notifyObservers();
	}

	public String getAutores()
	{
		return Autores;
	}

	public void setAutores( String Autores )
	{
		this.Autores = Autores;
		setChanged();
		notifyObservers();
	}

	public String getFuentes()
	{
		return Fuentes;
	}

	public void setFuentes( String Fuentes )
	{
		this.Fuentes = Fuentes;
		setChanged();
		notifyObservers();
	}

	public String getComentarios()
	{
		return Comentarios;
	}

	public void setComentarios( String Comentarios )
	{
		this.Comentarios = Comentarios;
		setChanged();
		notifyObservers();
	}

	public String getImportancia()
	{
		return importancia;
	}

	public void setImportancia( String importancia )
	{
		this.importancia = importancia;
		setChanged();
		notifyObservers();
	}

	public String getUrgencia()
	{
		return urgencia;
	}

	public void setUrgencia( String urgencia )
	{
		this.urgencia = urgencia;
		setChanged();
		notifyObservers();
	}

	public String getEstadoDes()
	{
		return estadoDes;
	}

	public void setEstadoDes( String estadoDes )
	{
		this.estadoDes = estadoDes;
		setChanged();
		notifyObservers();
	}

	public String getEstabilidad()
	{
		return estabilidad;
	}

	public void setEstabilidad( String estabilidad )
	{
		this.estabilidad = estabilidad;
		setChanged();
		notifyObservers();
	}

}
