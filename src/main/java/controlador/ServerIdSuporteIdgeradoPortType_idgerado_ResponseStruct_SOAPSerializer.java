/*
 * Converts the idgerado response struct to and from SOAP-encoded XML with one string member named
 * return. initialize fetches the string serializer that both directions use. Deserializing reads
 * at most one child and accepts an empty element. It returns the struct, or the deserialization
 * state when the value is not yet resolved, which the stub unwraps with getInstance.
 */
package controlador;

import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.ObjectSerializerBase;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import javax.xml.namespace.QName;

public class ServerIdSuporteIdgeradoPortType_idgerado_ResponseStruct_SOAPSerializer
        extends ObjectSerializerBase
        implements Initializable {

    public ServerIdSuporteIdgeradoPortType_idgerado_ResponseStruct_SOAPSerializer(
            QName type, boolean encodeType, boolean isNullable,
            String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    /**
     * Must run before any serialize or deserialize call, because stringSerializer stays null until
     * then.
     */
    public void initialize(InternalTypeMappingRegistry registry)
            throws Exception {
        stringSerializer = (CombinedSerializer)
                registry.getSerializer(
                        "http://schemas.xmlsoap.org/soap/encoding/",
                        java.lang.String.class,
                        stringTypeName);
    }


    /**
     * Example: a return child holding x sets _return to x and returns the struct. An empty element
     * reaches END at once, skips the branch and returns the struct with _return unset. A second
     * child leaves the reader on a start tag, so verifyReaderState throws.
     */
    public Object doDeserialize(SOAPDeserializationState state,
                                XMLReader reader,
                                SOAPDeserializationContext context)
            throws Exception {
        controlador.
                ServerIdSuporteIdgeradoPortType_idgerado_ResponseStruct
                instance =
                new controlador.
                        ServerIdSuporteIdgeradoPortType_idgerado_ResponseStruct();
        ServerIdSuporteIdgeradoPortType_idgerado_ResponseStruct_SOAPBuilder
                builder = null;
        boolean isComplete = true;
        reader.nextElementContent();
        QName elementName = reader.getName();
        // Only a start tag means a child exists, and at END the member is simply absent.
        if (reader.getState() == XMLReader.START) {
            if (elementName.equals(returnName)) {
                Object member =
                        stringSerializer.deserialize(
                                returnName,
                                reader,
                                context);
                // An unresolved value is registered under RETURN_INDEX with a builder so it is
                // filled later. isComplete becomes false so the caller receives the state.
                if (member instanceof SOAPDeserializationState) {
                    if (builder == null) {
                        builder =
                                new ServerIdSuporteIdgeradoPortType_idgerado_ResponseStruct_SOAPBuilder();
                    }
                    state = registerWithMemberState(instance, state, member,
                            RETURN_INDEX,
                            builder);
                    isComplete = false;
                } else {
                    instance.set_return((java.lang.String) member);
                }


                reader.nextElementContent();
            } else {
                // Any child other than return is rejected.
                throw new DeserializationException(
                        "soap.unexpectedElementName",
                        new Object[]{returnName, elementName});
            }
        }
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return isComplete ? instance : state;
    }


    /**
     * No attributes are written for this type.
     */
    public void doSerializeAttributes(Object obj,
                                      XMLWriter writer,
                                      SOAPSerializationContext context)
            throws Exception {
    }


    public void doSerializeInstance(Object obj,
                                    XMLWriter writer,
                                    SOAPSerializationContext context)
            throws Exception {
        controlador.
                ServerIdSuporteIdgeradoPortType_idgerado_ResponseStruct
                instance =
                (controlador.
                        ServerIdSuporteIdgeradoPortType_idgerado_ResponseStruct)
                        obj;
        // Writes the single return member, including a null value, through the shared string
        // serializer.
        stringSerializer.serialize(
                instance.get_return(),
                returnName,
                null,
                writer,
                context);
    }


    // Accepts any outer element name for the response.
    protected void verifyName(XMLReader reader, QName expectedName)
            throws Exception {
    }

    /**
     * Child element name with an empty namespace, matched exactly when reading.
     */
    private static final QName returnName =
            new QName("",
                    "return");
    private static final QName stringTypeName = SchemaConstants.QNAME_TYPE_STRING;

    private CombinedSerializer stringSerializer = null;

    /**
     * Index of the only member, used when registering an unresolved value with the builder.
     */
    private static final int RETURN_INDEX = 0;
}
