/*
 * Adds a description to Requisito; its setter notifies through the setChanged and notifyObservers
 * it inherits.
 */
package modelo;

public class ReqFuncional extends Requisito{
    private String descripcion;

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
        setChanged();
        notifyObservers();
    }
    
    
}
