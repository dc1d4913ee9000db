/**
 * Binds every JAXB class in this package to one namespace, with qualified element names.
 */
@XmlSchema(namespace = "http://dortaren.dk/advis/v10", elementFormDefault = XmlNsForm.QUALIFIED)
package dk.dortaren.advis.v10;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
