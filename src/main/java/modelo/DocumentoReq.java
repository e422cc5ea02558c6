/*
 * Keeps a requirements document in memory as thirteen lists, one per kind of element, and tells
 * registered views about changes through java.util.Observable. Every nuevo* method builds an
 * element from its arguments, appends it to its list, then calls setChanged followed by
 * notifyObservers, so observers re-read the lists through the getters. nuevoCU alone also persists
 * the new use case through guardar before adding it. Ten of the thirteen list setters notify in
 * the same way. toXML walks all lists in a fixed order into one DOM tree, resolving traceability
 * matrices against the other lists by category label, and writes it to resultado.xml and to
 * standard output.
 */
package modelo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.swing.JOptionPane;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

public class DocumentoReq extends Observable {

    // Lista de casos de uso cargados
    private ArrayList<CasodeUso> mCasodeUso = new ArrayList<>();
    /**
     * Functional requirements in insertion order. toXML writes them in this order, and a matrix
     * row or column labelled Requisito Funcional expands to every entry held here at export time.
     */
    private ArrayList<ReqFuncional> mReqFunc = new ArrayList<>();
    /**
     * Non-functional requirements. They are exported with the type text ReqNoFun, and the matrix
     * label Requisito no Funcional expands to every entry here, in list order.
     */
    private ArrayList<ReqNoFuncional> mReqNoFunc = new ArrayList<>();
    /**
     * Information requirements. They are exported with the type text ReqInf, and the matrix label
     * Requisito de Informacion expands to every entry here.
     */
    private ArrayList<ReqInformacion> mReqInfo = new ArrayList<>();
    /**
     * Restriction requirements. They are exported with the type text ReqRest, and the matrix label
     * Requisito Restriccional expands to every entry here.
     */
    private ArrayList<ReqRestriccion> mReqRest = new ArrayList<>();
    /**
     * Participants. They are exported as Objects typed participante, but no matrix label refers to
     * this list, so participants never appear as matrix rows or columns.
     */
    private ArrayList<Participante> mParticipante = new ArrayList<>();
    /**
     * Objectives, matched by the matrix label Objetivo. Each objective may hold sub-objectives,
     * which toXML nests inside its Object instead of listing them at top level.
     */
    private ArrayList<Objetivos> mObjetivos = new ArrayList<>();
    /**
     * Meetings. They appear in the XML only as Objects typed reunion. No matrix label refers to
     * this list.
     */
    private ArrayList<Reunion> mReunion = new ArrayList<>();
    /**
     * Document sections. They are exported as Objects typed seccion, and no matrix label refers to
     * this list.
     */
    private ArrayList<Seccion> mSeccion = new ArrayList<>();
    /**
     * Paragraphs, matched by the matrix label Parrafo. The matrix expansion reads each paragraph's
     * getNombre, while the paragraph's own Object carries only its texto.
     */
    private ArrayList<Parrafo> mParrafo = new ArrayList<>();
    /**
     * Graphic files, matched by the matrix label Fichero Grafico, written with a space. Their own
     * Objects are typed FicheroGrafico, without one.
     */
    private ArrayList<FicheroGrafico> mFicheroGrafico = new ArrayList<>();
    /**
     * Traceability matrices. Each stores category labels for its rows and columns rather than
     * items, and toXML expands those labels against the other lists when it exports.
     */
    private ArrayList<Rastreabilidad> mRastreabilidad = new ArrayList<>();
    /**
     * Organizations, exported as Objects typed organizacion. The participant's organizacion field
     * is separate text and does not point into this list.
     */
    private ArrayList<Organizacion> mOrganizacion = new ArrayList<>();

    /**
     * Devuelve la lista de casos de uso que contiene el documento
     *
     * @return mCasodeUso
     */
    public ArrayList<CasodeUso> getCasodeUso() {
        // Returns the field itself, so adding to or removing from the returned list changes the
        // document without calling setChanged. Observers are not told of such edits until some
        // later notifying call runs.
        return mCasodeUso;
    }

    /**
     * Establece el valor de la lista de casos de uso del documento, mCasodeUso.
     *
     * @param val Valor a asignar.
     */
    public void setCasodeUso(ArrayList<CasodeUso> val) {
        // Replaces the reference held by the document, so edits the caller later makes to val
        // through its own reference show up here too. val must not be null, since nuevoCU calls
        // add on it and toXML calls size on it.
        mCasodeUso = val;
        // setChanged must come first. Observable drops a notifyObservers call when its changed
        // flag is not set, and it clears the flag again once observers have run.
        setChanged();
        // Observers run synchronously on the calling thread and receive null as the argument, so
        // each must re-read the lists it shows instead of relying on the argument.
        notifyObservers();
    }

    /**
     * Crea un caso de uso, lo añade a la lista, lo guarda y gestiona la
     * notificación a la vista.
     */
    public CasodeUso nuevoCU(String nombreCU, boolean esAbstracto, String eventoActivacion, int frecuencia, String unidadFrecuencia, String precondicion, String postcondicion, String importancia, String urgencia, String estadodeDesarrollo, String estabilidad, ArrayList<String> Rastreable) {
        // The use case is fully populated before guardar runs, so persist receives the object with
        // every argument already applied.
        CasodeUso auxCU = new CasodeUso();
        auxCU.setNombre(nombreCU);
        auxCU.setEsAbstracto(esAbstracto);
        auxCU.setEventoActivacion(eventoActivacion);
        auxCU.setFrecuencia(frecuencia);
        auxCU.setUnidadFrecuencia(unidadFrecuencia);
        auxCU.setPrecondicion(precondicion);
        auxCU.setPostcondicion(postcondicion);
        auxCU.setImportancia(importancia);
        auxCU.setUrgencia(urgencia);
        auxCU.setEstadodeDesarrollo(estadodeDesarrollo);
        auxCU.setEstabilidad(estabilidad);
        // Rastreable holds the names of trace targets. toXML writes them back as destRastr entries
        // under this use case's fila whenever a matrix row is labelled Casos de Uso.
        auxCU.setDestinoRastreable(Rastreable);
        // guardar throws when the persist fails, so only a stored use case joins the list and
        // notifies observers. This is the only nuevo* method that persists anything.
        guardar(auxCU);
        // Appends through the getter, so the use case goes into whatever list setCasodeUso last
        // installed, not necessarily the one created with the object.
        getCasodeUso().add(auxCU);
        setChanged();
        notifyObservers();

        // Returns the same instance that is now in the list. guardar closes its EntityManager, so
        // this object is detached from persistence, and later edits reach only the in-memory list
        // and the XML export.
        return auxCU;
    }

    /**
     * Builds a functional requirement and appends it in memory only; unlike nuevoCU, nothing is
     * persisted. There is no validation, so null fields and repeated names are accepted as given.
     */
    public ReqFuncional nuevoReqFunc(String nombre, String autores, String Fuentes, String comentarios, String importancia, String urgencia, String estadoDes, String estabilidad, String descripcion, ArrayList<String> Rastreable) {
        ReqFuncional aux = new ReqFuncional();
        aux.setNombre(nombre);
        aux.setAutores(autores);
        aux.setFuentes(Fuentes);
        aux.setComentarios(comentarios);
        aux.setImportancia(importancia);
        aux.setUrgencia(urgencia);
        aux.setEstadoDes(estadoDes);
        aux.setEstabilidad(estabilidad);
        aux.setDescripcion(descripcion);
        // Rastreable supplies the destRastr names that toXML writes when a matrix row is labelled
        // Requisito Funcional.
        aux.setDestinoRastreable(Rastreable);
        // No duplicate check is made. Two requirements with the same nombre both appear in the
        // XML, and both become separate matrix rows or columns with identical names.
        getmReqFunc().add(aux);
        setChanged();
        notifyObservers();

        return aux;
    }

    /**
     * Same argument order and steps as nuevoReqFunc. The result lands in mReqNoFunc instead, is
     * exported with type ReqNoFun, and matches the matrix label Requisito no Funcional.
     */
    public ReqNoFuncional nuevoReqNoFunc(String nombre, String autores, String Fuentes, String comentarios, String importancia, String urgencia, String estadoDes, String estabilidad, String descripcion, ArrayList<String> Rastreable) {
        ReqNoFuncional aux = new ReqNoFuncional();
        aux.setNombre(nombre);
        aux.setAutores(autores);
        aux.setFuentes(Fuentes);
        aux.setComentarios(comentarios);
        aux.setImportancia(importancia);
        aux.setUrgencia(urgencia);
        aux.setEstadoDes(estadoDes);
        aux.setEstabilidad(estabilidad);
        aux.setDescripcion(descripcion);
        aux.setDestinoRastreable(Rastreable);
        getmReqNoFunc().add(aux);
        setChanged();
        notifyObservers();

        return aux;
    }

    /**
     * Same argument order and steps as nuevoReqFunc. The result lands in mReqRest, is exported
     * with type ReqRest, and matches the matrix label Requisito Restriccional.
     */
    public ReqRestriccion nuevoReqRest(String nombre, String autores, String Fuentes, String comentarios, String importancia, String urgencia, String estadoDes, String estabilidad, String descripcion, ArrayList<String> Rastreable) {
        ReqRestriccion aux = new ReqRestriccion();
        aux.setNombre(nombre);
        aux.setAutores(autores);
        aux.setFuentes(Fuentes);
        aux.setComentarios(comentarios);
        aux.setImportancia(importancia);
        aux.setUrgencia(urgencia);
        aux.setEstadoDes(estadoDes);
        aux.setEstabilidad(estabilidad);
        aux.setDescripcion(descripcion);
        aux.setDestinoRastreable(Rastreable);
        getmReqRest().add(aux);
        setChanged();
        notifyObservers();

        return aux;
    }

    /**
     * Argument order differs from the other requirement factories: comentarios comes eighth, after
     * estabilidad, and there is no descripcion. The four int arguments are later written by toXML
     * through String.valueOf, so a tiempoMax of 12 becomes the text 12 in tiempoMaxVida.
     */
    public ReqInformacion nuevoReqInfo(String nombre, String autores, String Fuentes, String importancia, String urgencia, String estadoDes, String estabilidad, String comentarios, String conceptoRelevante, int tiempoMax, int tiempoMed, String unifreqmax, String unifreqmed, int numOcurrencias, int numMedio, ArrayList<String> Rastreable) {
        ReqInformacion aux = new ReqInformacion();
        aux.setNombre(nombre);
        aux.setAutores(autores);
        aux.setFuentes(Fuentes);
        aux.setComentarios(comentarios);
        aux.setImportancia(importancia);
        aux.setUrgencia(urgencia);
        aux.setEstadoDes(estadoDes);
        aux.setEstabilidad(estabilidad);
        aux.setConceptoRelevante(conceptoRelevante);
        // No range check is made on the int arguments, so zero or negative values are stored and
        // exported exactly as given.
        aux.setTiempoMaxVida(tiempoMax);
        aux.setTiempoMedVida(tiempoMed);
        aux.setUnidadFreqMax(unifreqmax);
        aux.setUnidadFreqMed(unifreqmed);
        aux.setNumOcurrencias(numOcurrencias);
        aux.setNumMedio(numMedio);
        aux.setDestinoRastreable(Rastreable);
        // Like the other requirement factories, this stores the object in memory only and then
        // notifies observers.
        getmReqInfo().add(aux);
        setChanged();
        notifyObservers();

        return aux;
    }

    /**
     * @return the mReqFunc
     */
    public ArrayList<ReqFuncional> getmReqFunc() {
        // Returns the live list. nuevoReqFunc appends through this getter and toXML's matrix
        // expansion reads through it, so a list installed by setmReqFunc affects both.
        return mReqFunc;
    }

    /**
     * @param mReqFunc the mReqFunc to set
     */
    public void setmReqFunc(ArrayList<ReqFuncional> mReqFunc) {
        // Stores the given list by reference and notifies observers, in the same order as
        // setCasodeUso. A null list makes the next nuevoReqFunc or toXML call fail.
        this.mReqFunc = mReqFunc;
        setChanged();
        notifyObservers();
    }

    /**
     * @return the mReqNoFunc
     */
    public ArrayList<ReqNoFuncional> getmReqNoFunc() {
        // Returns the live list, read directly by nuevoReqNoFunc and by the matrix expansion for
        // Requisito no Funcional.
        return mReqNoFunc;
    }

    /**
     * @param mReqNoFunc the mReqNoFunc to set
     */
    public void setmReqNoFunc(ArrayList<ReqNoFuncional> mReqNoFunc) {
        // Replaces the list by reference and then notifies observers through setChanged and
        // notifyObservers.
        this.mReqNoFunc = mReqNoFunc;
        setChanged();
        notifyObservers();
    }

    /**
     * @return the mReqInfo
     */
    public ArrayList<ReqInformacion> getmReqInfo() {
        // Returns the live list, read directly by nuevoReqInfo and by the matrix expansion for
        // Requisito de Informacion.
        return mReqInfo;
    }

    /**
     * @param mReqInfo the mReqInfo to set
     */
    public void setmReqInfo(ArrayList<ReqInformacion> mReqInfo) {
        // Replaces the list by reference and then notifies observers through setChanged and
        // notifyObservers.
        this.mReqInfo = mReqInfo;
        setChanged();
        notifyObservers();
    }

    /**
     * @return the mReqRest
     */
    public ArrayList<ReqRestriccion> getmReqRest() {
        // Returns the live list, read directly by nuevoReqRest and by the matrix expansion for
        // Requisito Restriccional.
        return mReqRest;
    }

    /**
     * @param mReqRest the mReqRest to set
     */
    public void setmReqRest(ArrayList<ReqRestriccion> mReqRest) {
        // Replaces the list by reference and then notifies observers through setChanged and
        // notifyObservers.
        this.mReqRest = mReqRest;
        setChanged();
        notifyObservers();
    }

    //Creacion del XML
    public void toXML() {

        // Builds the whole export in memory before writing anything. Sections follow a fixed
        // order: use cases; functional, non-functional, information and restriction requirements;
        // participants; organizations; objectives; meetings; sections; paragraphs; graphic files;
        // then matrices. Every item becomes an element named Object, whose plain fields end with a
        // type element naming its kind. Nested children such as steps, sub-objectives, matrix rows
        // and matrix columns come after type.
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

        try {
            DocumentBuilder builder = factory.newDocumentBuilder();

            DOMImplementation implementation = builder.getDOMImplementation();

            // createDocument with a null namespace creates a root element named xml, which
            // getDocumentElement returns below. The null third argument means no doctype is
            // attached.
            Document document = implementation.createDocument(null, "xml", null);

            Element raiz = document.createElement("Documento");

            // Declares XML 1.0 as the document version on the document node.
            document.setXmlVersion("1.0");

            // Documento is nested under the xml root, so the file's outer element is xml and every
            // Object sits inside Documento.
            document.getDocumentElement().appendChild(raiz);

            //Caso de uso
            int numCasosUso = mCasodeUso.size();
            // One Object per use case, in list order. An empty list writes no use case Objects and
            // the export continues with the next section.
            for (int i = 0; i < numCasosUso; i++) {

                Element CasoU = document.createElement("Object");
                Element nombre = document.createElement("nombre");
                Element esAbstracto = document.createElement("esAbstracto");
                Element eventoActivacion = document.createElement("eventoActivacion");
                Element frecuencia = document.createElement("frecuencia");
                Element unidadFrecuencia = document.createElement("unidadFrecuencia");
                Element precondicion = document.createElement("precondicion");
                Element postcondicion = document.createElement("postcondicion");
                Element importancia = document.createElement("importancia");
                Element urgencia = document.createElement("urgencia");
                Element estadodeDesarrollo = document.createElement("estadodeDesarrollo");
                Element estabilidad = document.createElement("estabilidad");
                Element type = document.createElement("type");

                Text tnombre;
                Text tesAbstracto;

                // Booleans are exported as the text SI or NO rather than true or false.
                // Participant role flags and a section's orden use the same encoding below.
                if (mCasodeUso.get(i).getEsAbstracto() == true) {
                    tesAbstracto = document.createTextNode("SI");
                } else {
                    tesAbstracto = document.createTextNode("NO");
                }

                // The int frequency becomes text through String.valueOf, so 5 is written as 5 and
                // -1 as -1. The unit text goes separately into unidadFrecuencia.
                String frecuencia1 = String.valueOf(mCasodeUso.get(i).getFrecuencia());
                tnombre = document.createTextNode(mCasodeUso.get(i).getNombre());
                Text teventoActivacion = document.createTextNode(mCasodeUso.get(i).getEventoActivacion());
                Text tfrecuencia = document.createTextNode(frecuencia1);
                Text tunidadFrecuencia = document.createTextNode(mCasodeUso.get(i).getUnidadFrecuencia());
                Text tprecondicion = document.createTextNode(mCasodeUso.get(i).getPrecondicion());
                Text tpostcondicion = document.createTextNode(mCasodeUso.get(i).getPostcondicion());
                Text timportancia = document.createTextNode(mCasodeUso.get(i).getImportancia());
                Text turgencia = document.createTextNode(mCasodeUso.get(i).getUrgencia());
                Text testadodeDesarrollo = document.createTextNode(mCasodeUso.get(i).getEstadodeDesarrollo());
                Text testabilidad = document.createTextNode(mCasodeUso.get(i).getEstabilidad());
                // Every kind of item shares the element name Object, so this fixed type text is
                // the only marker in the file that tells a use case apart from the other kinds.
                Text ttype = document.createTextNode("CasodeUso");

                nombre.appendChild(tnombre);
                esAbstracto.appendChild(tesAbstracto);
                eventoActivacion.appendChild(teventoActivacion);
                frecuencia.appendChild(tfrecuencia);
                unidadFrecuencia.appendChild(tunidadFrecuencia);
                precondicion.appendChild(tprecondicion);
                postcondicion.appendChild(tpostcondicion);
                importancia.appendChild(timportancia);
                urgencia.appendChild(turgencia);
                estadodeDesarrollo.appendChild(testadodeDesarrollo);
                estabilidad.appendChild(testabilidad);
                type.appendChild(ttype);

                CasoU.appendChild(nombre);
                CasoU.appendChild(esAbstracto);
                CasoU.appendChild(eventoActivacion);
                CasoU.appendChild(frecuencia);
                CasoU.appendChild(unidadFrecuencia);
                CasoU.appendChild(precondicion);
                CasoU.appendChild(postcondicion);
                CasoU.appendChild(importancia);
                CasoU.appendChild(urgencia);
                CasoU.appendChild(estadodeDesarrollo);
                CasoU.appendChild(estabilidad);
                // type is appended before any Paso, so in the output a use case's scalar fields
                // end with type and its steps follow it.
                CasoU.appendChild(type);

                // Steps are written in list order. For example, a step with three exceptions
                // yields one Paso holding numero, then descripcion, then three Excepcion elements.
                List<PasoCU> pasos = mCasodeUso.get(i).getPasoCU();

                for (int j = 0; j < pasos.size(); j++) {
                    Element Paso = document.createElement("Paso");
                    Element numero = document.createElement("numero");
                    // The step number comes from getNumeroPaso, not from the loop index j, so gaps
                    // or repeats in the stored numbers appear exactly as stored.
                    String numPaso = String.valueOf(pasos.get(j).getNumeroPaso());
                    Text tnumero = document.createTextNode(numPaso);
                    numero.appendChild(tnumero);
                    Paso.appendChild(numero);

                    Element descripcion = document.createElement("descripcion");
                    Text tdescripcion = document.createTextNode(pasos.get(j).getDescripcionPas());
                    descripcion.appendChild(tdescripcion);
                    Paso.appendChild(descripcion);

                    List<ExcepcionCU> excepciones = pasos.get(j).getExcepcionCU();

                    // Exceptions are appended inside their step after the step's descripcion,
                    // keeping the order of getExcepcionCU. A step with no exceptions gets none.
                    for (int k = 0; k < excepciones.size(); k++) {
                        Element Excepcion = document.createElement("Excepcion");
                        Element numExc = document.createElement("numero");
                        // The exception's numero comes from getNumeroExcep. It is written as a
                        // "numero" element inside Excepcion, which is nested in its Paso.
                        String numExcstring = String.valueOf(excepciones.get(k).getNumeroExcep());
                        Text tnumeroexc = document.createTextNode(numExcstring);
                        numExc.appendChild(tnumeroexc);
                        Excepcion.appendChild(numExc);

                        Element descripExc = document.createElement("descripcion");
                        Text tdescripcionExc = document.createTextNode(excepciones.get(k).getDescripcionExcep());
                        descripExc.appendChild(tdescripcionExc);
                        Excepcion.appendChild(descripExc);
                        Paso.appendChild(Excepcion);

                    }

                    CasoU.appendChild(Paso);
                }
                // The use case is attached to Documento only after all its steps, so Documento's
                // children keep the same order as mCasodeUso.
                raiz.appendChild(CasoU);
            }

            //Requisito Funcional
            int numRF = mReqFunc.size();
            // Functional requirements follow every use case. Fields are written in the same order
            // as nuevoReqFunc's parameters and end with type ReqFun. Trace targets are not written
            // here; they appear only inside matrix rows.
            for (int i = 0; i < numRF; i++) {

                Element ReqFunc = document.createElement("Object");
                Element nombre = document.createElement("nombre");
                Element autores = document.createElement("autores");
                Element fuentes = document.createElement("fuentes");
                Element comentarios = document.createElement("comentarios");
                Element importancia = document.createElement("importancia");
                Element urgencia = document.createElement("urgencia");
                Element estadoDes = document.createElement("estadoDes");
                Element estabilidad = document.createElement("estabilidad");
                Element descripcion = document.createElement("descripcion");
                Element type = document.createElement("type");

                Text tnombre = document.createTextNode(mReqFunc.get(i).getNombre());
                Text tautores = document.createTextNode(mReqFunc.get(i).getAutores());
                Text tfuentes = document.createTextNode(mReqFunc.get(i).getFuentes());
                Text tcomentarios = document.createTextNode(mReqFunc.get(i).getComentarios());
                Text timportancia = document.createTextNode(mReqFunc.get(i).getImportancia());
                Text turgencia = document.createTextNode(mReqFunc.get(i).getUrgencia());
                Text testadoDes = document.createTextNode(mReqFunc.get(i).getEstadoDes());
                Text testabilidad = document.createTextNode(mReqFunc.get(i).getEstabilidad());
                Text tdescripcion = document.createTextNode(mReqFunc.get(i).getDescripcion());
                Text ttype = document.createTextNode("ReqFun");

                nombre.appendChild(tnombre);
                autores.appendChild(tautores);
                fuentes.appendChild(tfuentes);
                comentarios.appendChild(tcomentarios);
                importancia.appendChild(timportancia);
                urgencia.appendChild(turgencia);
                estadoDes.appendChild(testadoDes);
                estabilidad.appendChild(testabilidad);
                descripcion.appendChild(tdescripcion);
                type.appendChild(ttype);

                ReqFunc.appendChild(nombre);
                ReqFunc.appendChild(autores);
                ReqFunc.appendChild(fuentes);
                ReqFunc.appendChild(comentarios);
                ReqFunc.appendChild(importancia);
                ReqFunc.appendChild(urgencia);
                ReqFunc.appendChild(estadoDes);
                ReqFunc.appendChild(estabilidad);
                ReqFunc.appendChild(descripcion);
                ReqFunc.appendChild(type);

                raiz.appendChild(ReqFunc);
            }

            //Req no Funcional
            int numRNF = mReqNoFunc.size();
            // Same layout as the functional section, ending with type ReqNoFun. A reader can tell
            // these Objects apart from functional ones only by that type text.
            for (int i = 0; i < numRNF; i++) {
                Element ReqNoFunc = document.createElement("Object");
                Element nombre = document.createElement("nombre");
                Element autores = document.createElement("autores");
                Element fuentes = document.createElement("fuentes");
                Element comentarios = document.createElement("comentarios");
                Element importancia = document.createElement("importancia");
                Element urgencia = document.createElement("urgencia");
                Element estadoDes = document.createElement("estadoDes");
                Element estabilidad = document.createElement("estabilidad");
                Element descripcion = document.createElement("descripcion");
                Element type = document.createElement("type");

                Text tnombre = document.createTextNode(mReqNoFunc.get(i).getNombre());
                Text tautores = document.createTextNode(mReqNoFunc.get(i).getAutores());
                Text tfuentes = document.createTextNode(mReqNoFunc.get(i).getFuentes());
                Text tcomentarios = document.createTextNode(mReqNoFunc.get(i).getComentarios());
                Text timportancia = document.createTextNode(mReqNoFunc.get(i).getImportancia());
                Text turgencia = document.createTextNode(mReqNoFunc.get(i).getUrgencia());
                Text testadoDes = document.createTextNode(mReqNoFunc.get(i).getEstadoDes());
                Text testabilidad = document.createTextNode(mReqNoFunc.get(i).getEstabilidad());
                Text tdescripcion = document.createTextNode(mReqNoFunc.get(i).getDescripcion());
                Text ttype = document.createTextNode("ReqNoFun");

                nombre.appendChild(tnombre);
                autores.appendChild(tautores);
                fuentes.appendChild(tfuentes);
                comentarios.appendChild(tcomentarios);
                importancia.appendChild(timportancia);
                urgencia.appendChild(turgencia);
                estadoDes.appendChild(testadoDes);
                estabilidad.appendChild(testabilidad);
                descripcion.appendChild(tdescripcion);
                type.appendChild(ttype);

                ReqNoFunc.appendChild(nombre);
                ReqNoFunc.appendChild(autores);
                ReqNoFunc.appendChild(fuentes);
                ReqNoFunc.appendChild(comentarios);
                ReqNoFunc.appendChild(importancia);
                ReqNoFunc.appendChild(urgencia);
                ReqNoFunc.appendChild(estadoDes);
                ReqNoFunc.appendChild(estabilidad);
                ReqNoFunc.appendChild(descripcion);
                ReqNoFunc.appendChild(type);

                raiz.appendChild(ReqNoFunc);
            }

            //Req de informacion
            int numRInfo = mReqInfo.size();
            // Information requirements carry fifteen data elements plus type ReqInf. The four int
            // fields are converted to text first, and descripcion is not among the elements.
            for (int i = 0; i < numRInfo; i++) {
                Element ReqInfo = document.createElement("Object");
                Element nombre = document.createElement("nombre");
                Element autores = document.createElement("autores");
                Element fuentes = document.createElement("fuentes");
                Element comentarios = document.createElement("comentarios");
                Element importancia = document.createElement("importancia");
                Element urgencia = document.createElement("urgencia");
                Element estadoDes = document.createElement("estadoDes");
                Element estabilidad = document.createElement("estabilidad");
                Element conceptoRelevante = document.createElement("conceptoRelevante");
                Element tiempoMaxVida = document.createElement("tiempoMaxVida");
                Element tiempoMedVida = document.createElement("tiempoMedVida");
                Element unidadFreqMax = document.createElement("unidadFreqMax");
                Element unidadFreqMed = document.createElement("unidadFreqMed");
                Element numOcurrencias = document.createElement("numOcurrencias");
                Element numMedio = document.createElement("numMedio");
                Element type = document.createElement("type");

                // For example, tiempoMaxVida 30 and numMedio 0 become the texts 30 and 0, so a
                // zero is written out and not left empty.
                String tiempoMaxVida1 = String.valueOf(mReqInfo.get(i).getTiempoMaxVida());
                String tiempoMedVida1 = String.valueOf(mReqInfo.get(i).getTiempoMedVida());
                String numOcurrencias1 = String.valueOf(mReqInfo.get(i).getNumOcurrencias());
                String numMedio1 = String.valueOf(mReqInfo.get(i).getNumMedio());

                Text tnombre = document.createTextNode(mReqInfo.get(i).getNombre());
                Text tautores = document.createTextNode(mReqInfo.get(i).getAutores());
                Text tfuentes = document.createTextNode(mReqInfo.get(i).getFuentes());
                Text tcomentarios = document.createTextNode(mReqInfo.get(i).getComentarios());
                Text timportancia = document.createTextNode(mReqInfo.get(i).getImportancia());
                Text turgencia = document.createTextNode(mReqInfo.get(i).getUrgencia());
                Text testadoDes = document.createTextNode(mReqInfo.get(i).getEstadoDes());
                Text testabilidad = document.createTextNode(mReqInfo.get(i).getEstabilidad());
                Text tconceptoRelevante = document.createTextNode(mReqInfo.get(i).getConceptoRelevante());
                Text ttiempoMaxVida = document.createTextNode(tiempoMaxVida1);
                Text ttiempoMedVida = document.createTextNode(tiempoMedVida1);
                Text tunidadFreqMax = document.createTextNode(mReqInfo.get(i).getUnidadFreqMax());
                Text tunidadFreqMed = document.createTextNode(mReqInfo.get(i).getUnidadFreqMed());
                Text tnumOcurrencias = document.createTextNode(numOcurrencias1);
                Text tnumMedio = document.createTextNode(numMedio1);
                Text ttype = document.createTextNode("ReqInf");

                nombre.appendChild(tnombre);
                autores.appendChild(tautores);
                fuentes.appendChild(tfuentes);
                comentarios.appendChild(tcomentarios);
                importancia.appendChild(timportancia);
                urgencia.appendChild(turgencia);
                estadoDes.appendChild(testadoDes);
                estabilidad.appendChild(testabilidad);
                conceptoRelevante.appendChild(tconceptoRelevante);
                tiempoMaxVida.appendChild(ttiempoMaxVida);
                tiempoMedVida.appendChild(ttiempoMedVida);
                unidadFreqMax.appendChild(tunidadFreqMax);
                unidadFreqMed.appendChild(tunidadFreqMed);
                numOcurrencias.appendChild(tnumOcurrencias);
                numMedio.appendChild(tnumMedio);
                type.appendChild(ttype);

                ReqInfo.appendChild(nombre);
                ReqInfo.appendChild(autores);
                ReqInfo.appendChild(fuentes);
                ReqInfo.appendChild(comentarios);
                ReqInfo.appendChild(importancia);
                ReqInfo.appendChild(urgencia);
                ReqInfo.appendChild(estadoDes);
                ReqInfo.appendChild(estabilidad);
                ReqInfo.appendChild(conceptoRelevante);
                ReqInfo.appendChild(tiempoMaxVida);
                ReqInfo.appendChild(tiempoMedVida);
                ReqInfo.appendChild(unidadFreqMax);
                ReqInfo.appendChild(unidadFreqMed);
                ReqInfo.appendChild(numOcurrencias);
                ReqInfo.appendChild(numMedio);
                ReqInfo.appendChild(type);

                raiz.appendChild(ReqInfo);
            }

            //Req de restriccion
            int numRest = mReqRest.size();
            // Restriction requirements use the same nine data elements as functional ones, tagged
            // with type ReqRest.
            for (int i = 0; i < numRest; i++) {
                Element ReqRest = document.createElement("Object");
                Element nombre = document.createElement("nombre");
                Element autores = document.createElement("autores");
                Element fuentes = document.createElement("fuentes");
                Element comentarios = document.createElement("comentarios");
                Element importancia = document.createElement("importancia");
                Element urgencia = document.createElement("urgencia");
                Element estadoDes = document.createElement("estadoDes");
                Element estabilidad = document.createElement("estabilidad");
                Element descripcion = document.createElement("descripcion");
                Element type = document.createElement("type");

                Text tnombre = document.createTextNode(mReqRest.get(i).getNombre());
                Text tautores = document.createTextNode(mReqRest.get(i).getAutores());
                Text tfuentes = document.createTextNode(mReqRest.get(i).getFuentes());
                Text tcomentarios = document.createTextNode(mReqRest.get(i).getComentarios());
                Text timportancia = document.createTextNode(mReqRest.get(i).getImportancia());
                Text turgencia = document.createTextNode(mReqRest.get(i).getUrgencia());
                Text testadoDes = document.createTextNode(mReqRest.get(i).getEstadoDes());
                Text testabilidad = document.createTextNode(mReqRest.get(i).getEstabilidad());
                Text tdescripcion = document.createTextNode(mReqRest.get(i).getDescripcion());
                Text ttype = document.createTextNode("ReqRest");

                nombre.appendChild(tnombre);
                autores.appendChild(tautores);
                fuentes.appendChild(tfuentes);
                comentarios.appendChild(tcomentarios);
                importancia.appendChild(timportancia);
                urgencia.appendChild(turgencia);
                estadoDes.appendChild(testadoDes);
                estabilidad.appendChild(testabilidad);
                descripcion.appendChild(tdescripcion);
                type.appendChild(ttype);

                ReqRest.appendChild(nombre);
                ReqRest.appendChild(autores);
                ReqRest.appendChild(fuentes);
                ReqRest.appendChild(comentarios);
                ReqRest.appendChild(importancia);
                ReqRest.appendChild(urgencia);
                ReqRest.appendChild(estadoDes);
                ReqRest.appendChild(estabilidad);
                ReqRest.appendChild(descripcion);
                ReqRest.appendChild(type);

                raiz.appendChild(ReqRest);
            }

            //Participante
            int numPart = mParticipante.size();
            // Each participant's three role flags are written independently as SI or NO, so any
            // combination, including all NO, is exported. organizacion is plain text from
            // getOrganizacion, not a reference to an organization Object.
            for (int i = 0; i < numPart; i++) {
                Element Participante1 = document.createElement("Object");
                Element nombre = document.createElement("nombre");
                Element esUsuario = document.createElement("esUsuario");
                Element esCliente = document.createElement("esCliente");
                Element esDesarrollador = document.createElement("esDesarrollador");
                Element rol = document.createElement("rol");
                Element organizacion = document.createElement("organizacion");
                Element autores = document.createElement("autores");
                Element fuentes = document.createElement("fuentes");
                Element type = document.createElement("type");

                Text tnombre = document.createTextNode(mParticipante.get(i).getNombre());
                Text tesUsuario;
                if (mParticipante.get(i).getEsUsuario() == true) {
                    tesUsuario = document.createTextNode("SI");
                } else {
                    tesUsuario = document.createTextNode("NO");
                }
                Text tesCliente;
                if (mParticipante.get(i).getEsCliente() == true) {
                    tesCliente = document.createTextNode("SI");
                } else {
                    tesCliente = document.createTextNode("NO");
                }
                Text tesDesarrollador;
                if (mParticipante.get(i).getEsDesarrollador() == true) {
                    tesDesarrollador = document.createTextNode("SI");
                } else {
                    tesDesarrollador = document.createTextNode("NO");
                }
                Text trol = document.createTextNode(mParticipante.get(i).getRol());
                Text torganizacion = document.createTextNode(mParticipante.get(i).getOrganizacion());
                Text tfuentes = document.createTextNode(mParticipante.get(i).getFuentes());
                Text tautores = document.createTextNode(mParticipante.get(i).getAutores());
                Text ttype = document.createTextNode("participante");

                nombre.appendChild(tnombre);
                esUsuario.appendChild(tesUsuario);
                esCliente.appendChild(tesCliente);
                esDesarrollador.appendChild(tesDesarrollador);
                rol.appendChild(trol);
                organizacion.appendChild(torganizacion);
                // Here fuentes is appended before autores, the reverse of nuevoParticipante's
                // parameter order. Readers that go by element name are unaffected, but positional
                // readers must follow this order.
                fuentes.appendChild(tfuentes);
                autores.appendChild(tautores);
                type.appendChild(ttype);

                Participante1.appendChild(nombre);
                Participante1.appendChild(esUsuario);
                Participante1.appendChild(esCliente);
                Participante1.appendChild(esDesarrollador);
                Participante1.appendChild(rol);
                Participante1.appendChild(organizacion);
                Participante1.appendChild(fuentes);
                Participante1.appendChild(autores);
                Participante1.appendChild(type);

                raiz.appendChild(Participante1);
            }

            //Organizacion
            int numOrg = mOrganizacion.size();
            // telefono and fax are ints, so String.valueOf writes them as plain decimal digits; 0
            // is written as 0, and an int carries no leading zeros to keep.
            for (int i = 0; i < numOrg; i++) {
                Element Organizacion1 = document.createElement("Object");
                Element nombre = document.createElement("nombre");
                Element autores = document.createElement("autores");
                Element direccion = document.createElement("direccion");
                Element telefono = document.createElement("telefono");
                Element fax = document.createElement("fax");
                Element comentarios = document.createElement("comentarios");
                Element fuentes = document.createElement("fuentes");
                Element type = document.createElement("type");

                Text tnombre = document.createTextNode(mOrganizacion.get(i).getNombre());
                Text tfuentes = document.createTextNode(mOrganizacion.get(i).getFuentes());
                Text tautores = document.createTextNode(mOrganizacion.get(i).getAutores());
                Text tdireccion = document.createTextNode(mOrganizacion.get(i).getDireccion());
                Text ttelefono = document.createTextNode(String.valueOf(mOrganizacion.get(i).getTelefono()));
                Text tfax = document.createTextNode(String.valueOf(mOrganizacion.get(i).getFax()));
                Text tcomentarios = document.createTextNode(mOrganizacion.get(i).getComentarios());
                Text ttype = document.createTextNode("organizacion");

                nombre.appendChild(tnombre);
                fuentes.appendChild(tfuentes);
                autores.appendChild(tautores);
                direccion.appendChild(tdireccion);
                telefono.appendChild(ttelefono);
                fax.appendChild(tfax);
                comentarios.appendChild(tcomentarios);
                type.appendChild(ttype);

                // The child order is nombre, fuentes, autores, direccion, telefono, fax,
                // comentarios, then type. This differs from nuevaOrganizacion's parameter order.
                Organizacion1.appendChild(nombre);
                Organizacion1.appendChild(fuentes);
                Organizacion1.appendChild(autores);
                Organizacion1.appendChild(direccion);
                Organizacion1.appendChild(telefono);
                Organizacion1.appendChild(fax);
                Organizacion1.appendChild(comentarios);
                Organizacion1.appendChild(type);

                raiz.appendChild(Organizacion1);
            }

            //Objetivo
            int numObj = mObjetivos.size();
            // Objectives use the same nine data fields as the requirements, tagged with type
            // objetivo, and are followed by their sub-objectives.
            for (int i = 0; i < numObj; i++) {
                Element Objetivo = document.createElement("Object");
                Element nombre = document.createElement("nombre");
                Element autores = document.createElement("autores");
                Element fuentes = document.createElement("fuentes");
                Element comentarios = document.createElement("comentarios");
                Element importancia = document.createElement("importancia");
                Element urgencia = document.createElement("urgencia");
                Element estadoDes = document.createElement("estadoDes");
                Element estabilidad = document.createElement("estabilidad");
                Element descripcion = document.createElement("descripcion");
                Element type = document.createElement("type");

                Text tnombre = document.createTextNode(mObjetivos.get(i).getNombre());
                Text tautores = document.createTextNode(mObjetivos.get(i).getAutores());
                Text tfuentes = document.createTextNode(mObjetivos.get(i).getFuentes());
                Text tcomentarios = document.createTextNode(mObjetivos.get(i).getComentarios());
                Text timportancia = document.createTextNode(mObjetivos.get(i).getImportancia());
                Text turgencia = document.createTextNode(mObjetivos.get(i).getUrgencia());
                Text testadoDes = document.createTextNode(mObjetivos.get(i).getEstadoDes());
                Text testabilidad = document.createTextNode(mObjetivos.get(i).getEstabilidad());
                Text tdescripcion = document.createTextNode(mObjetivos.get(i).getDescripcion());
                Text ttype = document.createTextNode("objetivo");

                nombre.appendChild(tnombre);
                autores.appendChild(tautores);
                fuentes.appendChild(tfuentes);
                comentarios.appendChild(tcomentarios);
                importancia.appendChild(timportancia);
                urgencia.appendChild(turgencia);
                estadoDes.appendChild(testadoDes);
                estabilidad.appendChild(testabilidad);
                descripcion.appendChild(tdescripcion);
                type.appendChild(ttype);

                Objetivo.appendChild(nombre);
                Objetivo.appendChild(autores);
                Objetivo.appendChild(fuentes);
                Objetivo.appendChild(comentarios);
                Objetivo.appendChild(importancia);
                Objetivo.appendChild(urgencia);
                Objetivo.appendChild(estadoDes);
                Objetivo.appendChild(estabilidad);
                Objetivo.appendChild(descripcion);
                Objetivo.appendChild(type);

                // Sub-objectives are written with only nombreSO and descripcionSO. Their other
                // fields and any sub-objectives of their own are not exported, so nesting in the
                // file stops at one level.
                ArrayList<Objetivos> subObjetivos = mObjetivos.get(i).getmSubObjetivos();

                for (int j = 0; j < subObjetivos.size(); j++) {
                    Element SubObjetivo = document.createElement("subObjetivo");
                    Element nombreSO = document.createElement("nombreSO");
                    Text tnombreSO = document.createTextNode(subObjetivos.get(j).getNombre());

                    Element descripcionSO = document.createElement("descripcionSO");
                    Text tdescripcionSO = document.createTextNode(subObjetivos.get(j).getDescripcion());

                    nombreSO.appendChild(tnombreSO);
                    descripcionSO.appendChild(tdescripcionSO);

                    SubObjetivo.appendChild(nombreSO);
                    SubObjetivo.appendChild(descripcionSO);
                    Objetivo.appendChild(SubObjetivo);
                }

                raiz.appendChild(Objetivo);
            }

            //Reunion
            int numReu = mReunion.size();
            // Meetings: the comentarios element is filled from getComentario and resultado from
            // getResultados. asistentes is written as a single text value, not as a list of
            // elements.
            for (int i = 0; i < numReu; i++) {
                Element Reunion1 = document.createElement("Object");
                Element nombre = document.createElement("nombre");
                Element autores = document.createElement("autores");
                Element fuentes = document.createElement("fuentes");
                Element comentarios = document.createElement("comentarios");
                Element resultado = document.createElement("resultado");
                Element lugar = document.createElement("lugar");
                Element asistentes = document.createElement("asistentes");
                Element type = document.createElement("type");

                Text tnombre = document.createTextNode(mReunion.get(i).getNombre());
                Text tautores = document.createTextNode(mReunion.get(i).getAutores());
                Text tfuentes = document.createTextNode(mReunion.get(i).getFuentes());
                Text tcomentarios = document.createTextNode(mReunion.get(i).getComentario());
                Text tresultado = document.createTextNode(mReunion.get(i).getResultados());
                Text tlugar = document.createTextNode(mReunion.get(i).getLugar());
                Text tasistentes = document.createTextNode(mReunion.get(i).getAsistentes());
                Text ttype = document.createTextNode("reunion");

                nombre.appendChild(tnombre);
                autores.appendChild(tautores);
                fuentes.appendChild(tfuentes);
                comentarios.appendChild(tcomentarios);
                resultado.appendChild(tresultado);
                lugar.appendChild(tlugar);
                asistentes.appendChild(tasistentes);
                type.appendChild(ttype);

                Reunion1.appendChild(nombre);
                Reunion1.appendChild(autores);
                Reunion1.appendChild(fuentes);
                Reunion1.appendChild(comentarios);
                Reunion1.appendChild(resultado);
                Reunion1.appendChild(lugar);
                Reunion1.appendChild(asistentes);
                Reunion1.appendChild(type);

                raiz.appendChild(Reunion1);
            }

            //Seccion
            int numSecc = mSeccion.size();
            // Sections are written with their six fields plus type seccion. A section holds no
            // paragraphs in this export; paragraphs are separate top-level Objects.
            for (int i = 0; i < numSecc; i++) {
                Element Seccion1 = document.createElement("Object");
                Element nombre = document.createElement("nombre");
                Element autores = document.createElement("autores");
                Element fuentes = document.createElement("fuentes");
                Element tipo = document.createElement("tipo");
                Element orden = document.createElement("orden");
                Element comentarios = document.createElement("comentarios");
                Element type = document.createElement("type");

                Text tnombre = document.createTextNode(mSeccion.get(i).getNombre());
                Text tautores = document.createTextNode(mSeccion.get(i).getAutores());
                Text tfuentes = document.createTextNode(mSeccion.get(i).getFuentes());
                Text ttipo = document.createTextNode(mSeccion.get(i).getTipo());
                Text torden;
                // orden is a boolean here and is exported as SI or NO, like the other flags.
                if (mSeccion.get(i).getOrden() == true) {
                    torden = document.createTextNode("SI");
                } else {
                    torden = document.createTextNode("NO");
                }
                Text tcomentarios = document.createTextNode(mSeccion.get(i).getComentarios());
                Text ttype = document.createTextNode("seccion");

                nombre.appendChild(tnombre);
                autores.appendChild(tautores);
                fuentes.appendChild(tfuentes);
                tipo.appendChild(ttipo);
                orden.appendChild(torden);
                comentarios.appendChild(tcomentarios);
                type.appendChild(ttype);

                Seccion1.appendChild(nombre);
                Seccion1.appendChild(autores);
                Seccion1.appendChild(fuentes);
                Seccion1.appendChild(tipo);
                Seccion1.appendChild(orden);
                Seccion1.appendChild(comentarios);
                Seccion1.appendChild(type);

                raiz.appendChild(Seccion1);
            }

            //Parrafo
            int numParr = mParrafo.size();
            // Only texto is exported for a paragraph. nombre, autores, fuentes, esElementoGlosario
            // and comentarios, all set by nuevoParrafo, are not written, although a matrix can
            // still list the paragraph through getNombre.
            for (int i = 0; i < numParr; i++) {
                Element Parrafo1 = document.createElement("Object");
                Element texto = document.createElement("texto");
                Element type = document.createElement("type");

                Text ttexto = document.createTextNode(mParrafo.get(i).getTexto());
                Text ttype = document.createTextNode("parrafo");

                texto.appendChild(ttexto);
                type.appendChild(ttype);

                Parrafo1.appendChild(texto);
                Parrafo1.appendChild(type);

                raiz.appendChild(Parrafo1);
            }

            //FicheroGrafico
            int numFG = mFicheroGrafico.size();
            for (int i = 0; i < numFG; i++) {
                Element FicheroGrafico1 = document.createElement("Object");
                Element nombre = document.createElement("nombre");
                Element ruta = document.createElement("ruta");
                Element type = document.createElement("type");

                Text tnombre = document.createTextNode(mFicheroGrafico.get(i).getNombre());
                // The path is written as getPath returns it, relative or absolute depending on how
                // the File was built. getFichero must return non-null, or the export jumps to the
                // catch and no file is written.
                Text truta = document.createTextNode(mFicheroGrafico.get(i).getFichero().getPath());
                Text ttype = document.createTextNode("FicheroGrafico");

                nombre.appendChild(tnombre);
                ruta.appendChild(truta);
                type.appendChild(ttype);

                FicheroGrafico1.appendChild(nombre);
                FicheroGrafico1.appendChild(ruta);
                FicheroGrafico1.appendChild(type);

                raiz.appendChild(FicheroGrafico1);
            }
            //Matriz
            int numMat = mRastreabilidad.size();
            // Each matrix Object holds nombre and type first, then every fila element, then every
            // columna element. Rows and columns are not stored cells: each entry in getFilas or
            // getColumnas is a category label that expands to all current items of that category.
            for (int i = 0; i < numMat; i++) {
                Element Matriz = document.createElement("Object");
                Element nombre = document.createElement("nombre");
                Element type = document.createElement("type");

                Text tnombre = document.createTextNode(mRastreabilidad.get(i).getNombre());
                Text ttype = document.createTextNode("Matriz");

                nombre.appendChild(tnombre);
                type.appendChild(ttype);

                Matriz.appendChild(nombre);
                Matriz.appendChild(type);

                ArrayList<String> fila = mRastreabilidad.get(i).getFilas();
                ArrayList<String> columna = mRastreabilidad.get(i).getColumnas();

                // Each row label is compared with eight fixed labels using exact, case-sensitive
                // equals, and a label matching none adds nothing. For example, filas Objetivo then
                // Casos de Uso, with 2 objectives and 1 use case, gives 3 fila elements with the
                // objectives first. A label listed twice expands twice.
                for (int j = 0; j < fila.size(); j++) {
                    String nomFila = fila.get(j);
                    ArrayList<CasodeUso> aFilaCU;
                    ArrayList<FicheroGrafico> aFilaFG;
                    ArrayList<Objetivos> aFilaO;
                    ArrayList<Parrafo> aFilaP;
                    ArrayList<ReqInformacion> aFilaRI;
                    ArrayList<ReqFuncional> aFilaRF;
                    ArrayList<ReqNoFuncional> aFilaRNF;
                    ArrayList<ReqRestriccion> aFilaRR;

                    // Reads through getCasodeUso, the same list the first section exported, so
                    // rows reflect the document at export time, not at the time the matrix was
                    // created.
                    if (nomFila.equals("Casos de Uso")) {
                        aFilaCU = getCasodeUso();

                        for (int k = 0; k < aFilaCU.size(); k++) {
                            Element Fila = document.createElement("fila");

                            Element nombreFila = document.createElement("nombreFila");
                            Text tnombreFila = document.createTextNode(aFilaCU.get(k).getNombre());
                            nombreFila.appendChild(tnombreFila);
                            Fila.appendChild(nombreFila);

                            // Each destRastr holds one trace target name as stored. Names are not
                            // checked against existing items, so a target that does not exist is
                            // still written.
                            ArrayList<String> aRastrFilaCU = aFilaCU.get(k).getdestinoRastreable();

                            for (int R = 0; R < aRastrFilaCU.size(); R++) {
                                Element DestRastr = document.createElement("destRastr");

                                Element nomDestRastr = document.createElement("nomDestRastr");
                                Text tnomDestRastr = document.createTextNode(aRastrFilaCU.get(R));
                                nomDestRastr.appendChild(tnomDestRastr);

                                DestRastr.appendChild(nomDestRastr);
                                Fila.appendChild(DestRastr);
                            }
                            Matriz.appendChild(Fila);
                        }
                    }

                    // This label has a space, Fichero Grafico, unlike the FicheroGrafico type text
                    // used for the graphic file Objects themselves.
                    if (nomFila.equals("Fichero Grafico")) {
                        aFilaFG = getmFicheroGrafico();

                        for (int k = 0; k < aFilaFG.size(); k++) {
                            Element Fila = document.createElement("fila");

                            Element nombreFila = document.createElement("nombreFila");
                            Text tnombreFila = document.createTextNode(aFilaFG.get(k).getNombre());
                            nombreFila.appendChild(tnombreFila);
                            Fila.appendChild(nombreFila);

                            ArrayList<String> aRastrFilaFG = aFilaFG.get(k).getDestinoRastreable();

                            for (int R = 0; R < aRastrFilaFG.size(); R++) {
                                Element DestRastr = document.createElement("destRastr");

                                Element nomDestRastr = document.createElement("nomDestRastr");
                                Text tnomDestRastr = document.createTextNode(aRastrFilaFG.get(R));
                                nomDestRastr.appendChild(tnomDestRastr);

                                DestRastr.appendChild(nomDestRastr);
                                Fila.appendChild(DestRastr);
                            }
                            Matriz.appendChild(Fila);
                        }
                    }

                    // Objective rows list only top-level objectives from mObjetivos.
                    // Sub-objectives get no fila of their own.
                    if (nomFila.equals("Objetivo")) {
                        aFilaO = getmObjetivos();

                        for (int k = 0; k < aFilaO.size(); k++) {
                            Element Fila = document.createElement("fila");

                            Element nombreFila = document.createElement("nombreFila");
                            Text tnombreFila = document.createTextNode(aFilaO.get(k).getNombre());
                            nombreFila.appendChild(tnombreFila);
                            Fila.appendChild(nombreFila);

                            ArrayList<String> aRastrFilaO = aFilaO.get(k).getDestinoRastreable();

                            for (int R = 0; R < aRastrFilaO.size(); R++) {
                                Element DestRastr = document.createElement("destRastr");

                                Element nomDestRastr = document.createElement("nomDestRastr");
                                Text tnomDestRastr = document.createTextNode(aRastrFilaO.get(R));
                                nomDestRastr.appendChild(tnomDestRastr);

                                DestRastr.appendChild(nomDestRastr);
                                Fila.appendChild(DestRastr);
                            }
                            Matriz.appendChild(Fila);
                        }
                    }

                    // Paragraph rows are named by getNombre, which the paragraph section above
                    // does not export, so this is the only place a paragraph's nombre appears in
                    // the file.
                    if (nomFila.equals("Parrafo")) {
                        aFilaP = getmParrafo();

                        for (int k = 0; k < aFilaP.size(); k++) {
                            Element Fila = document.createElement("fila");

                            Element nombreFila = document.createElement("nombreFila");
                            Text tnombreFila = document.createTextNode(aFilaP.get(k).getNombre());
                            nombreFila.appendChild(tnombreFila);
                            Fila.appendChild(nombreFila);

                            ArrayList<String> aRastrFilaP = aFilaP.get(k).getDestinoRastreable();

                            for (int R = 0; R < aRastrFilaP.size(); R++) {
                                Element DestRastr = document.createElement("destRastr");

                                Element nomDestRastr = document.createElement("nomDestRastr");
                                Text tnomDestRastr = document.createTextNode(aRastrFilaP.get(R));
                                nomDestRastr.appendChild(tnomDestRastr);

                                DestRastr.appendChild(nomDestRastr);
                                Fila.appendChild(DestRastr);
                            }
                            Matriz.appendChild(Fila);
                        }
                    }

                    // Matches the label Requisito de Informacion exactly. Each information
                    // requirement's trace targets become destRastr entries, as in the other
                    // branches.
                    if (nomFila.equals("Requisito de Informacion")) {
                        aFilaRI = getmReqInfo();

                        for (int k = 0; k < aFilaRI.size(); k++) {
                            Element Fila = document.createElement("fila");

                            Element nombreFila = document.createElement("nombreFila");
                            Text tnombreFila = document.createTextNode(aFilaRI.get(k).getNombre());
                            nombreFila.appendChild(tnombreFila);
                            Fila.appendChild(nombreFila);

                            ArrayList<String> aRastrFilaRI = aFilaRI.get(k).getDestinoRastreable();

                            for (int R = 0; R < aRastrFilaRI.size(); R++) {
                                Element DestRastr = document.createElement("destRastr");

                                Element nomDestRastr = document.createElement("nomDestRastr");
                                Text tnomDestRastr = document.createTextNode(aRastrFilaRI.get(R));
                                nomDestRastr.appendChild(tnomDestRastr);

                                DestRastr.appendChild(nomDestRastr);
                                Fila.appendChild(DestRastr);
                            }
                            Matriz.appendChild(Fila);
                        }
                    }

                    if (nomFila.equals("Requisito Funcional")) {
                        aFilaRF = getmReqFunc();

                        for (int k = 0; k < aFilaRF.size(); k++) {
                            Element Fila = document.createElement("fila");

                            Element nombreFila = document.createElement("nombreFila");
                            Text tnombreFila = document.createTextNode(aFilaRF.get(k).getNombre());
                            nombreFila.appendChild(tnombreFila);
                            Fila.appendChild(nombreFila);

                            ArrayList<String> aRastrFilaRF = aFilaRF.get(k).getDestinoRastreable();

                            for (int R = 0; R < aRastrFilaRF.size(); R++) {
                                Element DestRastr = document.createElement("destRastr");

                                Element nomDestRastr = document.createElement("nomDestRastr");
                                Text tnomDestRastr = document.createTextNode(aRastrFilaRF.get(R));
                                nomDestRastr.appendChild(tnomDestRastr);

                                DestRastr.appendChild(nomDestRastr);
                                Fila.appendChild(DestRastr);
                            }
                            Matriz.appendChild(Fila);
                        }
                    }

                    if (nomFila.equals("Requisito no Funcional")) {
                        aFilaRNF = getmReqNoFunc();

                        for (int k = 0; k < aFilaRNF.size(); k++) {
                            Element Fila = document.createElement("fila");

                            Element nombreFila = document.createElement("nombreFila");
                            Text tnombreFila = document.createTextNode(aFilaRNF.get(k).getNombre());
                            nombreFila.appendChild(tnombreFila);
                            Fila.appendChild(nombreFila);

                            ArrayList<String> aRastrFilaRNF = aFilaRNF.get(k).getDestinoRastreable();

                            for (int R = 0; R < aRastrFilaRNF.size(); R++) {
                                Element DestRastr = document.createElement("destRastr");

                                Element nomDestRastr = document.createElement("nomDestRastr");
                                Text tnomDestRastr = document.createTextNode(aRastrFilaRNF.get(R));
                                nomDestRastr.appendChild(tnomDestRastr);

                                DestRastr.appendChild(nomDestRastr);
                                Fila.appendChild(DestRastr);
                            }
                            Matriz.appendChild(Fila);
                        }
                    }

                    // The label is Requisito Restriccional. A filas entry spelled in any other way
                    // produces no rows for restriction requirements.
                    if (nomFila.equals("Requisito Restriccional")) {
                        aFilaRR = getmReqRest();

                        for (int k = 0; k < aFilaRR.size(); k++) {
                            Element Fila = document.createElement("fila");

                            Element nombreFila = document.createElement("nombreFila");
                            Text tnombreFila = document.createTextNode(aFilaRR.get(k).getNombre());
                            nombreFila.appendChild(tnombreFila);
                            Fila.appendChild(nombreFila);

                            ArrayList<String> aRastrFilaRR = aFilaRR.get(k).getDestinoRastreable();

                            for (int R = 0; R < aRastrFilaRR.size(); R++) {
                                Element DestRastr = document.createElement("destRastr");

                                Element nomDestRastr = document.createElement("nomDestRastr");
                                Text tnomDestRastr = document.createTextNode(aRastrFilaRR.get(R));
                                nomDestRastr.appendChild(tnomDestRastr);

                                DestRastr.appendChild(nomDestRastr);
                                Fila.appendChild(DestRastr);
                            }
                            Matriz.appendChild(Fila);
                        }
                    }

                }

                // Columns use the same label matching as rows but write only nombreColum per item,
                // with no trace targets, so all link data of a matrix lives in its fila elements.
                // For example, columnas Requisito Funcional with 4 requirements gives 4 columna
                // elements, placed after every fila.
                for (int j = 0; j < columna.size(); j++) {
                    String nomColum = columna.get(j);

                    ArrayList<CasodeUso> aColumCU;
                    ArrayList<FicheroGrafico> aColumFG;
                    ArrayList<Objetivos> aColumO;
                    ArrayList<Parrafo> aColumP;
                    ArrayList<ReqInformacion> aColumRI;
                    ArrayList<ReqFuncional> aColumRF;
                    ArrayList<ReqNoFuncional> aColumRNF;
                    ArrayList<ReqRestriccion> aColumRR;

                    // Same expansion as the Casos de Uso row branch, read again from the current
                    // list, so rows and columns for one label list the same items in the same
                    // order.
                    if (nomColum.equals("Casos de Uso")) {
                        aColumCU = getCasodeUso();

                        for (int k = 0; k < aColumCU.size(); k++) {
                            Element Columna = document.createElement("columna");

                            Element nombreColum = document.createElement("nombreColum");
                            Text tnombreColum = document.createTextNode(aColumCU.get(k).getNombre());
                            nombreColum.appendChild(tnombreColum);
                            Columna.appendChild(nombreColum);

                            Matriz.appendChild(Columna);
                        }
                    }

                    if (nomColum.equals("Fichero Grafico")) {
                        aColumFG = getmFicheroGrafico();

                        for (int k = 0; k < aColumFG.size(); k++) {
                            Element Columna = document.createElement("columna");

                            Element nombreColum = document.createElement("nombreColum");
                            Text tnombreColum = document.createTextNode(aColumFG.get(k).getNombre());
                            nombreColum.appendChild(tnombreColum);
                            Columna.appendChild(nombreColum);

                            Matriz.appendChild(Columna);
                        }
                    }
                    if (nomColum.equals("Objetivo")) {
                        aColumO = getmObjetivos();

                        for (int k = 0; k < aColumO.size(); k++) {
                            Element Columna = document.createElement("columna");

                            Element nombreColum = document.createElement("nombreColum");
                            Text tnombreColum = document.createTextNode(aColumO.get(k).getNombre());
                            nombreColum.appendChild(tnombreColum);
                            Columna.appendChild(nombreColum);

                            Matriz.appendChild(Columna);
                        }
                    }
                    if (nomColum.equals("Parrafo")) {
                        aColumP = getmParrafo();

                        for (int k = 0; k < aColumP.size(); k++) {
                            Element Columna = document.createElement("columna");

                            Element nombreColum = document.createElement("nombreColum");
                            Text tnombreColum = document.createTextNode(aColumP.get(k).getNombre());
                            nombreColum.appendChild(tnombreColum);
                            Columna.appendChild(nombreColum);

                            Matriz.appendChild(Columna);
                        }
                    }
                    if (nomColum.equals("Requisito de Informacion")) {
                        aColumRI = getmReqInfo();

                        for (int k = 0; k < aColumRI.size(); k++) {
                            Element Columna = document.createElement("columna");

                            Element nombreColum = document.createElement("nombreColum");
                            Text tnombreColum = document.createTextNode(aColumRI.get(k).getNombre());
                            nombreColum.appendChild(tnombreColum);
                            Columna.appendChild(nombreColum);

                            Matriz.appendChild(Columna);
                        }
                    }
                    if (nomColum.equals("Requisito Funcional")) {
                        aColumRF = getmReqFunc();

                        for (int k = 0; k < aColumRF.size(); k++) {
                            Element Columna = document.createElement("columna");

                            Element nombreColum = document.createElement("nombreColum");
                            Text tnombreColum = document.createTextNode(aColumRF.get(k).getNombre());
                            nombreColum.appendChild(tnombreColum);
                            Columna.appendChild(nombreColum);

                            Matriz.appendChild(Columna);
                        }
                    }
                    if (nomColum.equals("Requisito no Funcional")) {
                        aColumRNF = getmReqNoFunc();

                        for (int k = 0; k < aColumRNF.size(); k++) {
                            Element Columna = document.createElement("columna");

                            Element nombreColum = document.createElement("nombreColum");
                            Text tnombreColum = document.createTextNode(aColumRNF.get(k).getNombre());
                            nombreColum.appendChild(tnombreColum);
                            Columna.appendChild(nombreColum);

                            Matriz.appendChild(Columna);
                        }
                    }
                    if (nomColum.equals("Requisito Restriccional")) {
                        aColumRR = getmReqRest();

                        for (int k = 0; k < aColumRR.size(); k++) {
                            Element Columna = document.createElement("columna");

                            Element nombreColum = document.createElement("nombreColum");
                            Text tnombreColum = document.createTextNode(aColumRR.get(k).getNombre());
                            nombreColum.appendChild(tnombreColum);
                            Columna.appendChild(nombreColum);

                            Matriz.appendChild(Columna);
                        }
                    }
                }

                // The matrix is attached to Documento only once all its rows and columns are in
                // place.
                raiz.appendChild(Matriz);
            }

            // Serialization starts only after every section is built, so an exception anywhere
            // above leaves any earlier resultado.xml unchanged.
            Source source = new DOMSource(document);

            // resultado.xml is resolved against the process working directory and replaced by each
            // successful write.
            Result result = new StreamResult(new File("resultado.xml"));

            Result console = new StreamResult(System.out);

            // newTransformer with no stylesheet is the identity transform. No output properties
            // are set, so the default XML method and encoding apply.
            Transformer transformer = TransformerFactory.newInstance().newTransformer();

            // The file is written first. If that write fails, the console copy is skipped and
            // control goes to the catch.
            transformer.transform(source, result);
            transformer.transform(source, console);

        } catch (Exception e) {
            // Every exception, from parser setup to transform, is only printed to standard error.
            // toXML then returns normally, so callers get no signal of failure.
            System.err.println("Error: " + e);
        }

    } /// FIN toXML

    
    /**
     * Shows the text in a modal dialog. A null parent makes Swing center it on screen, and the
     * call blocks until the user closes it.
     */
    private void mostrarMensaje(String mensaje){
        JOptionPane.showMessageDialog(null, mensaje);
    }
    
    //************************************ PARTICIPANTE ****************************************
    public ArrayList<Participante> getmParticipante() {
        // Returns the live participant list that nuevoParticipante appends to and toXML exports.
        return mParticipante;
    }

    /**
     * Replaces the list by reference and notifies observers.
     */
    public void setmParticipante(ArrayList<Participante> mParticipante) {
        this.mParticipante = mParticipante;
        setChanged();
        notifyObservers();
    }

    /**
     * Appends a participant with three independent role flags, none of which has to be true.
     * Nothing is persisted, and nombre is not checked for duplicates.
     */
    public Participante nuevoParticipante(String nombre, boolean esUsuario, boolean esCliente,
            boolean esDesarrollador, String rol, String organizacion, String autores, String fuentes) {
        Participante aux = new Participante();
        aux.setNombre(nombre);
        aux.setEsUsuario(esUsuario);
        aux.setEsCliente(esCliente);
        aux.setEsDesarrollador(esDesarrollador);
        aux.setRol(rol);
        aux.setOrganizacion(organizacion);
        aux.setAutores(autores);
        aux.setFuentes(fuentes);

        getmParticipante().add(aux);
        setChanged();
        notifyObservers();

        return aux;
    }
    //************************************ FIN PARTICIPANTE ****************************************

    //************************************ OBJETIVOS ****************************************
    public ArrayList<Objetivos> getmObjetivos() {
        // Returns the live objective list. toXML reads it both for the objective section and for
        // the Objetivo matrix label.
        return mObjetivos;
    }

    /**
     * Replaces the list by reference and notifies observers.
     */
    public void setmObjetivos(ArrayList<Objetivos> mObjetivos) {
        this.mObjetivos = mObjetivos;
        setChanged();
        notifyObservers();
    }

    /**
     * The parameter order puts descripcion before comentarios, unlike nuevoReqFunc. Sub-objectives
     * are not set here; toXML reads them later through getmSubObjetivos.
     */
    public Objetivos nuevoObjetivo(String nombre, String autores, String Fuentes, String descripcion, String comentarios,
            String importancia, String urgencia, String estadoDes, String estabilidad, ArrayList<String> Rastreable) {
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
        aux.setDestinoRastreable(Rastreable);
        getmObjetivos().add(aux);
        setChanged();
        notifyObservers();

        return aux;
    }
    //************************************ FIN OBJETIVOS ****************************************

    //************************************ REUNION ****************************************
    public ArrayList<Reunion> getmReunion() {
        // Returns the live meeting list exported by toXML.
        return mReunion;
    }

    /**
     * Replaces the list by reference and notifies observers.
     */
    public void setmReunion(ArrayList<Reunion> mReunion) {
        this.mReunion = mReunion;
        setChanged();
        notifyObservers();

    }

    /**
     * comentario and resultados are stored through setComentario and setResultados. toXML reads
     * them back into the comentarios and resultado elements.
     */
    public Reunion nuevoReunion(String nombre, String autores, String Fuentes, String resultados, String lugar, String comentario, String asistentes) {
        Reunion aux = new Reunion();
        aux.setNombre(nombre);
        aux.setAutores(autores);
        aux.setFuentes(Fuentes);
        aux.setResultados(resultados);
        aux.setLugar(lugar);
        aux.setComentario(comentario);
        aux.setAsistentes(asistentes);
        getmReunion().add(aux);
        setChanged();
        notifyObservers();

        return aux;
    }
    //************************************ FIN REUNION ****************************************

    /**
     * @return the mSeccion
     */
    public ArrayList<Seccion> getmSeccion() {
        // Returns the live section list exported by toXML.
        return mSeccion;
    }

    /**
     * @param mSeccion the mSeccion to set
     */
    public void setmSeccion(ArrayList<Seccion> mSeccion) {
        // Replaces the list by reference and notifies observers.
        this.mSeccion = mSeccion;
        setChanged();
        notifyObservers();
    }

    /**
     * orden is a boolean flag; toXML exports it as SI or NO. The section is kept in memory only.
     */
    public Seccion nuevaSeccion(String nombre, String autores, String fuentes, String tipo,
            boolean orden, String comentarios) {
        Seccion auxSeccion = new Seccion();
        auxSeccion.setNombre(nombre);
        auxSeccion.setAutores(autores);
        auxSeccion.setFuentes(fuentes);
        auxSeccion.setTipo(tipo);
        auxSeccion.setOrden(orden);
        auxSeccion.setComentarios(comentarios);
        getmSeccion().add(auxSeccion);

        setChanged();
        notifyObservers();

        return auxSeccion;
    }

    /**
     * @return the mParrafo
     */
    public ArrayList<Parrafo> getmParrafo() {
        // Returns the live paragraph list. toXML reads it for the paragraph section and the
        // Parrafo matrix label.
        return mParrafo;
    }

    /**
     * @param mParrafo the mParrafo to set
     */
    public void setmParrafo(ArrayList<Parrafo> mParrafo) {
        // Replaces the paragraph list without setChanged or notifyObservers, so views keep showing
        // their previous data until another notifying call happens.
        this.mParrafo = mParrafo;
    }

    /**
     * Stores all seven arguments on the paragraph, though toXML exports only texto. The nombre is
     * used only as a matrix row or column name.
     */
    public Parrafo nuevoParrafo(String nombre, String autores, String fuentes, String texto,
            boolean esElementoGlosario, String comentarios, ArrayList<String> Rastreable) {
        Parrafo auxParrafo = new Parrafo();
        auxParrafo.setNombre(nombre);
        auxParrafo.setAutores(autores);
        auxParrafo.setFuentes(fuentes);
        auxParrafo.setTexto(texto);
        auxParrafo.setEsElementoGlosario(esElementoGlosario);
        auxParrafo.setComentarios(comentarios);
        auxParrafo.setDestinoRastreable(Rastreable);
        getmParrafo().add(auxParrafo);

        setChanged();
        notifyObservers();

        return auxParrafo;
    }

    /**
     * @return the mFicheroGrafico
     */
    public ArrayList<FicheroGrafico> getmFicheroGrafico() {
        // Returns the live graphic file list. toXML reads it for its own section and for the
        // Fichero Grafico matrix label.
        return mFicheroGrafico;
    }

    /**
     * @param mFicheroGrafico the mFicheroGrafico to set
     */
    public void setmFicheroGrafico(ArrayList<FicheroGrafico> mFicheroGrafico) {
        // Replaces the list without notifying observers, like setmParrafo.
        this.mFicheroGrafico = mFicheroGrafico;
    }

    /**
     * Only the File reference is stored. toXML later writes its getPath text, which does not touch
     * the file system, so the file's existence is not checked at export time.
     */
    public FicheroGrafico nuevoFicheroGrafico(String nombre, String autores, String fuentes,
            File fichero, String comentarios, ArrayList<String> Rastreable) {
        FicheroGrafico auxFicheroGrafico = new FicheroGrafico();
        auxFicheroGrafico.setNombre(nombre);
        auxFicheroGrafico.setAutores(autores);
        auxFicheroGrafico.setFuentes(fuentes);
        auxFicheroGrafico.setFichero(fichero);
        auxFicheroGrafico.setComentarios(comentarios);
        auxFicheroGrafico.setDestinoRastreable(Rastreable);
        getmFicheroGrafico().add(auxFicheroGrafico);

        setChanged();
        notifyObservers();

        return auxFicheroGrafico;
    }

    /**
     * @return the mRastreabilidad
     */
    public ArrayList<Rastreabilidad> getmRastreabilidad() {
        // Returns the live matrix list exported by toXML.
        return mRastreabilidad;
    }

    /**
     * @param mRastreabilidad the mRastreabilidad to set
     */
    public void setmRastreabilidad(ArrayList<Rastreabilidad> mRastreabilidad) {
        // Replaces the list by reference and notifies observers.
        this.mRastreabilidad = mRastreabilidad;
        setChanged();
        notifyObservers();
    }

    /**
     * fi and col are lists of category labels, not item names. The labels toXML recognizes are
     * Casos de Uso, Fichero Grafico, Objetivo, Parrafo, Requisito de Informacion, Requisito
     * Funcional, Requisito no Funcional and Requisito Restriccional.
     */
    public Rastreabilidad nuevoRastreabilidad(String Nom, String Aut, String Fuent, String Comment, ArrayList<String> fi, ArrayList<String> col) {
        Rastreabilidad aux = new Rastreabilidad();
        aux.setNombre(Nom);
        aux.setAutores(Aut);
        aux.setFuentes(Fuent);
        aux.setComentario(Comment);
        aux.setFilas(fi);
        aux.setColumnas(col);
        getmRastreabilidad().add(aux);

        setChanged();
        notifyObservers();

        return aux;
    }

    /**
     * The int is boxed and shown as its decimal text, so 42 appears as 42. The call blocks until
     * the dialog is closed.
     */
    private void mostrarmensaje(int mensaje) {
        JOptionPane.showMessageDialog(null, mensaje);
    }

    /**
     * @return the mOrganizacion
     */
    public ArrayList<Organizacion> getmOrganizacion() {
        // Returns the live organization list exported by toXML.
        return mOrganizacion;
    }

    /**
     * @param mOrganizacion the mOrganizacion to set
     */
    public void setmOrganizacion(ArrayList<Organizacion> mOrganizacion) {
        // Replaces the list without notifying observers.
        this.mOrganizacion = mOrganizacion;
    }
    
    /**
     * telefono and fax are ints, so any text form of a number must be converted by the caller
     * before this call. The organization is appended in memory only and observers are then
     * notified.
     */
    public Organizacion nuevaOrganizacion(String nombreOrg, String Autores, String Fuentes ,
            String direccion, int telefono, int fax, String comentario) {
        Organizacion auxOrg = new Organizacion();
        auxOrg.setNombre(nombreOrg);
        auxOrg.setAutores(Autores);
        auxOrg.setFuentes(Fuentes);
        auxOrg.setDireccion(direccion);
        auxOrg.setTelefono(telefono);
        auxOrg.setFax(fax);
        auxOrg.setComentarios(comentario);
        getmOrganizacion().add(auxOrg);
        setChanged();
        notifyObservers();
        
        return auxOrg;
    }

    /**
     * Persists one entity in its own transaction. A new EntityManagerFactory is built for the
     * "ProyectoISG2PU" unit on every call and closed at its end. On any failure the stack trace is
     * printed, the transaction is rolled back and the error is thrown again to the caller.
     */
    public void guardar(Object object) {
        // The factory is built from the persistence unit name. If that unit cannot be set up,
        // creation throws here, before any EntityManager or transaction exists.
        EntityManagerFactory emf =
                Persistence.createEntityManagerFactory("ProyectoISG2PU");
        EntityManager em = emf.createEntityManager();

        // begin runs before the try, so the catch below handles only failures from persist and
        // commit.
        em.getTransaction().begin();
        try {
            // persist needs an instance of an entity class known to the unit. Any other object
            // raises IllegalArgumentException and takes the catch path.
            em.persist(object);
            // The insert is flushed at commit, so database constraint errors usually surface here
            // rather than at persist.
            em.getTransaction().commit();
        } catch (Exception e) {
            e.printStackTrace();
            // Undoes the transaction opened above. A failed commit has already ended it, so the
            // rollback runs only while it is still active and the error itself is thrown.
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
            // throw e compiles without a throws clause because the try body raises only unchecked
            // exceptions, and Java's precise rethrow types e to match. nuevoCU therefore receives
            // the original exception.
            throw e;
        } finally {
            // The EntityManager and the factory built above are closed on both paths.
            em.close();
            emf.close();
        }
    }
}
