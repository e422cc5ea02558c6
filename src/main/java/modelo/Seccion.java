package modelo;

import java.util.Observable;

/**
 * Not a Requisito, but it follows the same rule: setChanged must come before notifyObservers, or
 * Observable sends nothing.
 */
public class Seccion extends Observable
{
	private String	nombre;
	private String	autores;
	private String	fuentes;
	private String	tipo;
	/**
	 * False until setOrden is called.
	 */
	private boolean	orden;
	private String	comentarios;

	/**
	 * @return the nombre
	 */
	public String getNombre()
	{
		return nombre;
	}

	/**
	 * @param nombre
	 *            the nombre to set
	 */
	public void setNombre( String nombre )
	{
		this.nombre = nombre;
		setChanged();
		notifyObservers();
	}

	/**
	 * @return the autores
	 */
	public String getAutores()
	{
		return autores;
	}

	/**
	 * @param autores
	 *            the autores to set
	 */
	public void setAutores( String autores )
	{
		this.autores = autores;
		setChanged();
		notifyObservers();
	}

	/**
	 * @return the fuentes
	 */
	public String getFuentes()
	{
		return fuentes;
	}

	/**
	 * @param fuentes
	 *            the fuentes to set
	 */
	public void setFuentes( String fuentes )
	{
		this.fuentes = fuentes;
		setChanged();
		notifyObservers();
	}

	/**
	 * @return the tipo
	 */
	public String getTipo()
	{
		return tipo;
	}

	/**
	 * @param tipo
	 *            the tipo to set
	 */
	public void setTipo( String tipo )
	{
		this.tipo = tipo;
		setChanged();
		notifyObservers();
	}

	/**
	 * @return the orden
	 */
	public boolean getOrden()
	{
		return orden;
	}

	/**
	 * @param orden
	 *            the orden to set
	 */
	public void setOrden( boolean orden )
	{
		// Observers are notified even when the flag keeps its value, so they may refresh without a
		// real change.
		this.orden = orden;
		setChanged();
		notifyObservers();
	}

	/**
	 * @return the comentarios
	 */
	public String getComentarios()
	{
		return comentarios;
	}

	/**
	 * @param comentarios
	 *            the comentarios to set
	 */
	public void setComentarios( String comentarios )
	{
		this.comentarios = comentarios;
		setChanged();
		notifyObservers();
	}

}
