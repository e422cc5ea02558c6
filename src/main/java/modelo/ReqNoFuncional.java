/*
 * Adds a free-text description to the common requirement fields, and notifies observers whenever
 * it is set.
 */
package modelo;

public class ReqNoFuncional extends Requisito
{
	private String							descripcion;

	public String getDescripcion()
	{
		return descripcion;
	}

	public void setDescripcion( String descripcion )
	{
		this.descripcion = descripcion;
		setChanged();
		notifyObservers();
	}

}
