/*
 * Holds the extra data of an information requirement on top of the common fields it inherits from
 * Requisito. Each setter stores its value, calls setChanged and then notifyObservers, so every
 * registered observer is told after each single field change. No setter checks its input.
 */
package modelo;

public class ReqInformacion extends Requisito
{
	private String	conceptoRelevante;

	/**
	 * Lifetimes are plain ints with no unit or range check, so zero or negative values are stored
	 * as given.
	 */
	private int		tiempoMaxVida;
	private int		tiempoMedVida;

	/**
	 * Unit names are free strings and may be null.
	 */
	private String	unidadFreqMax;
	private String	unidadFreqMed;

	private int		numOcurrencias;	// Num. ocurrencias durante el tiempo
	// establecido como maximo

	private int		numMedio;		// Num. ocurrencias durante el tiempo
									// establecido como medio

	public String getConceptoRelevante()
	{
		return conceptoRelevante;
	}

	public void setConceptoRelevante( String conceptoRelevante )
	{
		this.conceptoRelevante = conceptoRelevante;
		// setChanged must come first, because Observable's notifyObservers does nothing unless the
		// object is marked changed.
		setChanged();
		notifyObservers();
	}

	public int getTiempoMaxVida()
	{
		return tiempoMaxVida;
	}

	public void setTiempoMaxVida( int tiempoMaxVida )
	{
		this.tiempoMaxVida = tiempoMaxVida;
		setChanged();
		notifyObservers();
	}

	public int getTiempoMedVida()
	{
		return tiempoMedVida;
	}

	public void setTiempoMedVida( int tiempoMedVida )
	{
		this.tiempoMedVida = tiempoMedVida;
		setChanged();
		notifyObservers();
	}

	public String getUnidadFreqMax()
	{
		return unidadFreqMax;
	}

	public void setUnidadFreqMax( String unidadFreqMax )
	{
		this.unidadFreqMax = unidadFreqMax;
		setChanged();
		notifyObservers();
	}

	public String getUnidadFreqMed()
	{
		return unidadFreqMed;
	}

	public void setUnidadFreqMed( String unidadFreqMed )
	{
		this.unidadFreqMed = unidadFreqMed;
		setChanged();
		notifyObservers();
	}

	public int getNumOcurrencias()
	{
		return numOcurrencias;
	}

	public void setNumOcurrencias( int numOcurrencias )
	{
		this.numOcurrencias = numOcurrencias;
		setChanged();
		notifyObservers();
	}

	public int getNumMedio()
	{
		return numMedio;
	}

	public void setNumMedio( int numMedio )
	{
		this.numMedio = numMedio;
		setChanged();
		notifyObservers();
	}

}
