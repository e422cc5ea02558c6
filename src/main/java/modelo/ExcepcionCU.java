/*
 * Keeps one exception of a use-case step as a JPA entity in the EXCEPCIONCU table and as an
 * Observable. Its pasoCU field owns the link to the parent step, which PasoCU.nuevaExcepcion sets
 * before saving; equals and hashCode use only the generated id.
 */
package modelo;

import java.io.Serializable;
import java.util.Observable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name="EXCEPCIONCU")
public class ExcepcionCU extends Observable implements Serializable{

    /**
     * Datos básicos de la Excepción
     */
    @Id
    @GeneratedValue(strategy=GenerationType.AUTO) 
    @Column(name="Excpid")
    private long id;
    private int numeroExcep;
    private int paso;
    private String descripcionExcep;
    
    /*
     * Composición: Padre = PasoCU; Abuelo = CasodeUso
     */
    @ManyToOne
    private PasoCU pasoCU;
    
    /*
     * Getters y Setters
    */
     
    public String getDescripcionExcep() {
        return descripcionExcep;
    }
    
    public void setDescripcionExcep(String val) {
        this.descripcionExcep = val;
        setChanged();
        notifyObservers();
    }

    public int getNumeroExcep() {
        return numeroExcep;
    }

    public void setNumeroExcep(int val) {
        this.numeroExcep = val;
        setChanged();
        notifyObservers();
    }
    
    public PasoCU getPasoCU() {
        return pasoCU;
    }

    /**
     * Unlike the other setters, this one and setPaso do not notify observers.
     */
    public void setPasoCU(PasoCU pasoCU) {
        this.pasoCU = pasoCU;
    }
    
    @Override
    public String toString() {
        return super.toString();
    }
    
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final ExcepcionCU other = (ExcepcionCU) obj;
        // Compares only the id, so unsaved exceptions, all with id 0, are equal to one another.
        if (this.id != other.id) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 3;
        // For id 2 this gives 41 * 3 + 2 = 125.
        hash = 41 * hash + (int) (this.id ^ (this.id >>> 32));
        return hash;
    }

    public int getPaso() {
        return paso;
    }

    /**
     * Stores the step number as a plain int; nothing checks it against the pasoCU this exception
     * belongs to.
     */
    public void setPaso(int paso) {
        this.paso = paso;
    }
    
    
}
