/*
 * Keeps one step of a use case as a JPA entity in the PASOSCU table and as an Observable. Its
 * casodeUso field owns the link to the parent case, while the exception list is the inverse side
 * owned by each ExcepcionCU. nuevaExcepcion creates an exception, links it back, stores it through
 * guardar in its own transaction, then lists it and notifies; equals and hashCode use only the
 * generated id.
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
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Persistence;
import javax.persistence.Table;

@Entity
@Table(name="PASOSCU")
public class PasoCU extends Observable implements Serializable{
    
    /**
     * Datos básicos del PasoCU
     */
    @Id
    @GeneratedValue(strategy=GenerationType.AUTO) 
    @Column(name="PASOid")
    private long id;
    private int numeroPaso;
    private String descripcionPas;
    
    /**
     * Hijos: excepciones del paso
     */
    @OneToMany(mappedBy = "pasoCU")
    private List<ExcepcionCU> mExcepcionCU = new ArrayList();
    
    @ManyToOne
    private CasodeUso casodeUso;
    
    /*
     * Getters y Setters
     */
    public List<ExcepcionCU> getExcepcionCU() {
        // Returns the live list; adding to it directly neither stores the exception nor notifies,
        // and the list alone does not write the link to the database.
        return mExcepcionCU;
    }
    
    public void setExcepcionCU(List<ExcepcionCU> val) {
        // Replaces the list; the exceptions in it are neither saved nor relinked to this step.
        this.mExcepcionCU = val;
        setChanged();
        notifyObservers();
    }
    
    public String getDescripcionPas() {
        return descripcionPas;
    }

    public void setDescripcionPas(String val) {
        this.descripcionPas = val;
        setChanged();
        notifyObservers();
    }

    public int getNumeroPaso() {
        return numeroPaso;
    }

    public void setNumeroPaso(int val) {
        this.numeroPaso = val;
        setChanged();
        notifyObservers();
    }
    
    /* 
     * Utiliza el patrón del padre CasodeUso
    */
    public ExcepcionCU nuevaExcepcion(int numeroExcep, int paso, String DescExcep){    
        
        ExcepcionCU auxExcepcion = new ExcepcionCU();
        auxExcepcion.setNumeroExcep(numeroExcep);
        auxExcepcion.setDescripcionExcep(DescExcep);
        // The back-reference goes in before guardar, since this field is the one that stores the
        // foreign key.
        auxExcepcion.setPasoCU(this);
        // paso is stored as given and is not compared with this step's numeroPaso.
        auxExcepcion.setPaso(paso);
        
        // Failures are rolled back and thrown, so only a stored exception joins the list and
        // observers are notified.
        guardar(auxExcepcion);
        
        this.getExcepcionCU().add(auxExcepcion);
        
        setChanged();
        notifyObservers();
        return auxExcepcion;
    } 

   
    public CasodeUso getCasodeUso() {
        return casodeUso;
    }

    public void setCasodeUso(CasodeUso casodeUso) {
        // Does not notify, unlike the setters for number, description and exception list.
        this.casodeUso = casodeUso;
    }
    
    @Override
    public boolean equals(Object obj) {
        if(obj == null) return false;
        if(getClass() != obj.getClass()){
            return false;
        }
        
        final PasoCU other = (PasoCU) obj;
        // Only ids are compared, so every unsaved step, with id 0, equals every other unsaved one.
        if(this.id != other.id){
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public int hashCode() {
        int hash = 5;
        // For id 3 this gives 89 * 5 + 3 = 448.
        hash = 89 * hash + (int) (this.id ^ (this.id >>> 32));
        return hash;
    }
    
    /**
     * This works the same way as CasodeUso.guardar: a single persist and commit, with rollback and
     * rethrow on any exception, and both closes always run.
     */
    public void guardar(Object object){
        
        // A new factory per call means each save opens and closes its own persistence context, so
        // the saved object ends up detached.
        EntityManagerFactory emf = Persistence.createEntityManagerFactory("ProyectoISG2PU");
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
            throw e;
        }finally{
            em.close();
            emf.close();
        }
    }
    
}
