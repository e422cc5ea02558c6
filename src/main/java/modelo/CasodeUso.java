/*
 * Keeps one use case as a JPA entity in the CASOUSO table and as an Observable whose setters store
 * a value and then notify. nuevoPaso builds a PasoCU, links it back to this case, persists it
 * through guardar in a short transaction of its own, and only then adds it to the list and
 * notifies. The trace targets live in memory only, and equals and hashCode rest on the generated
 * id alone.
 */
package modelo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Persistence;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name="CASOUSO")
public class CasodeUso extends Observable implements Serializable{
    
    /**
     * Datos básicos
     */
    @Id
    @GeneratedValue(strategy=GenerationType.AUTO) 
    @Column(name="CUid")
    private long id;
    
    private String nombre;
    private boolean esAbstracto;
    private String eventoActivacion;
    private int frecuencia;
    private String unidadFrecuencia;
    private String precondicion;
    private String postcondicion;
    
    private String importancia;
    private String urgencia;
    private String estadodeDesarrollo;
    private String estabilidad;
    
    /**
     * Hijos: pasos del caso de uso
     */
    @OneToMany(mappedBy="casodeUso")
    private List<PasoCU> mPasoCU = new ArrayList();
    
    /*
     * Destino Rastreable (no se persiste)
     */
    @Transient
    private ArrayList <String> destinoRastreable = new ArrayList();  
    
    /*
     * Getters y Setters. Notifican el cambio.
     */   
    public boolean getEsAbstracto() {
        return esAbstracto;
    }
    
    public void setEsAbstracto(boolean val) {
        this.esAbstracto = val;
        // setChanged must come first, because Observable.notifyObservers sends nothing unless the
        // changed flag is set and clears it afterwards; every setter here repeats the pair, even
        // when the value is unchanged.
        setChanged();
        notifyObservers();
    }    
    
    public String getEstabilidad() {
        return estabilidad;
    }

    public void setEstabilidad(String val) {
        this.estabilidad = val;
        setChanged();
        notifyObservers();
    }
	
    public String getEstadodeDesarrollo() {
        return estadodeDesarrollo;
    }

    public void setEstadodeDesarrollo(String val) {
        this.estadodeDesarrollo = val;
        setChanged();
        notifyObservers();
    }
    
    public String getEventoActivacion() {
        return eventoActivacion;
    }

    public void setEventoActivacion(String val) {
        this.eventoActivacion = val;
        setChanged();
        notifyObservers();
    }

    public int getFrecuencia() {
        return frecuencia;
    }

    public void setFrecuencia(int val) {
        this.frecuencia = val;
        setChanged();
        notifyObservers();
    } 
    
    public String getImportancia() {
        return importancia;
    }

    public void setImportancia(String val) {
        this.importancia = val;
        setChanged();
        notifyObservers();
    }
    
    /*
     * Getter de la lista de pasos (composición)
     */    
    public List<PasoCU> getPasoCU() {
        // Returns the live list, so adding to it directly neither stores nor notifies. This list
        // is the inverse side of the mapping, so the database link comes from each step's
        // casodeUso field.
        return mPasoCU;
    }
    
    public void setPasoCU(List<PasoCU> val) {
        // Replaces the list wholesale; steps in it are neither saved nor relinked to this case.
        this.mPasoCU = val;
        setChanged();
        notifyObservers();
    }
  
    @Override
    public String toString() {
        // Falls back to Object.toString, giving the class name and identity hash rather than any
        // field.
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
        final CasodeUso other = (CasodeUso) obj;
        // Only the id is compared; before the provider assigns one every instance holds 0, so any
        // two unsaved cases count as equal.
        if (this.id != other.id) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // Folds the 64-bit id into an int: for id 5 this gives 13 * 7 + 5 = 96, and an unsaved id
        // of 0 gives 91.
        hash = 13 * hash + (int) (this.id ^ (this.id >>> 32));
        return hash;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String val) {
        this.nombre = val;
        setChanged();
        notifyObservers();
    }

    public String getPostcondicion() {
        return postcondicion;
    }

    public void setPostcondicion(String val) {
        this.postcondicion = val;
        setChanged();
        notifyObservers();
    }

    public String getPrecondicion() {
        return precondicion;
    }

    public void setPrecondicion(String val) {
        this.precondicion = val;
        setChanged();
        notifyObservers();
    }
	
    public String getUnidadFrecuencia() {
        return unidadFrecuencia;
    }

    public void setUnidadFrecuencia(String val) {
        this.unidadFrecuencia = val;
        setChanged();
        notifyObservers();
    }
	
    public String getUrgencia() {
        return urgencia;
    }

    public void setUrgencia(String val) {
        this.urgencia = val;
        setChanged();
        notifyObservers();
    }


    public PasoCU nuevoPaso(int numeroPaso, String DescPaso){    
        PasoCU auxPaso = new PasoCU();
        auxPaso.setNumeroPaso(numeroPaso);
        auxPaso.setDescripcionPas(DescPaso);
        
        // The back-reference must be set before saving, because the step's casodeUso field is the
        // side that stores the link.
        auxPaso.setCasodeUso(this);
        
        /* GUARDAR */        
        guardar(auxPaso);
        
        // Only a stored step joins the list; a failed save has already thrown.
        this.getPasoCU().add(auxPaso);
        
        // Observers of this case hear one notification; the setters called on auxPaso reached
        // nobody, since the new step has no observers yet.
        setChanged();
        notifyObservers();
        return auxPaso;
    }
    
    public ArrayList<String> getdestinoRastreable() {
        // Returns the live list; it is @Transient, so its entries are never written to the
        // database, and changes made through it are not notified.
        return destinoRastreable;
    }

    public void setDestinoRastreable(ArrayList<String> destinoRastreable) {
        this.destinoRastreable = destinoRastreable;
        setChanged();
        notifyObservers();
    }       
    
    /**
     * This persists only the given object, in its own transaction. Any exception is printed,
     * rolled back and thrown again, and the manager and its factory are closed on every path.
     */
    public void guardar(Object object){
        
        // Each call builds and closes its own factory for the ProyectoISG2PU unit, so saves share
        // no persistence context and the saved object ends up detached.
        EntityManagerFactory emf = 
                Persistence.createEntityManagerFactory("ProyectoISG2PU");
        EntityManager em = emf.createEntityManager();
        em.getTransaction().begin();
        
        try{
            em.persist(object);            
            em.getTransaction().commit();
        }catch(Exception e){
            e.printStackTrace();
            // A failed commit has already ended the transaction; the error itself is thrown.
            if(em.getTransaction().isActive())
                em.getTransaction().rollback();
            // The bare rethrow compiles without a throws clause because the try block only throws
            // unchecked exceptions.
            throw e;
        }finally{
            em.close();
            emf.close();
        }
    }
}
