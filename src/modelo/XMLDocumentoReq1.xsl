<?xml version="1.0" encoding="UTF-8"?>
<!-- Turns resultado.xml (DocumentoReq.toXML) into the HTML shown in the main window and exported -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
    <xsl:output method="html" encoding="UTF-8"/>

    <xsl:template match="/">
        <html>
            <body>
                <h1>Documento de requisitos</h1>
                <xsl:apply-templates select="xml/Documento/Object"/>
            </body>
        </html>
    </xsl:template>

    <!-- Any element: its name (a paragraph's texto) and its simple fields as label/value rows -->
    <xsl:template match="Object">
        <h2><xsl:value-of select="nombre|texto"/></h2>
        <table border="1">
            <xsl:for-each select="*[not(*) and not(self::nombre or self::texto or self::type)]">
                <tr>
                    <td><b><xsl:value-of select="name()"/></b></td>
                    <td><xsl:value-of select="."/></td>
                </tr>
            </xsl:for-each>
        </table>
        <xsl:apply-templates select="Paso|subObjetivo"/>
    </xsl:template>

    <xsl:template match="Paso">
        <h3>Paso <xsl:value-of select="numero"/></h3>
        <p><xsl:value-of select="descripcion"/></p>
        <ul>
            <xsl:for-each select="Excepcion">
                <li>Excepción <xsl:value-of select="numero"/>: <xsl:value-of select="descripcion"/></li>
            </xsl:for-each>
        </ul>
    </xsl:template>

    <xsl:template match="subObjetivo">
        <h3><xsl:value-of select="nombreSO"/></h3>
        <p><xsl:value-of select="descripcionSO"/></p>
    </xsl:template>

    <!-- A matrix: one column per columna, one row per fila, X where the row traces the column -->
    <xsl:template match="Object[type='Matriz']">
        <h2><xsl:value-of select="nombre"/></h2>
        <table border="1">
            <tr>
                <th></th>
                <xsl:for-each select="columna">
                    <th><xsl:value-of select="nombreColum"/></th>
                </xsl:for-each>
            </tr>
            <xsl:for-each select="fila">
                <xsl:variable name="fila" select="."/>
                <tr>
                    <th><xsl:value-of select="nombreFila"/></th>
                    <xsl:for-each select="../columna">
                        <td><xsl:if test="$fila/destRastr/nomDestRastr = current()/nombreColum">X</xsl:if></td>
                    </xsl:for-each>
                </tr>
            </xsl:for-each>
        </table>
    </xsl:template>
</xsl:stylesheet>
