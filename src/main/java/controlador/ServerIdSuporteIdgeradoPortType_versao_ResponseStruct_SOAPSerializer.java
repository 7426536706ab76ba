/*
 * Converts a response value holding a single string, return, to and from SOAP-encoded XML.
 * initialize fetches the string serializer from the registry and must run before either direction
 * is used. doDeserialize reads at most one child element into a fresh struct, and
 * doSerializeInstance writes that one element back out.
 */
package controlador;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;

import javax.xml.namespace.QName;

public class ServerIdSuporteIdgeradoPortType_versao_ResponseStruct_SOAPSerializer extends com.sun.xml.rpc.encoding.ObjectSerializerBase implements com.sun.xml.rpc.encoding.Initializable {
    private static final javax.xml.namespace.QName ns1_return_QNAME = new javax.xml.namespace.QName("", "return");
    private static final javax.xml.namespace.QName ns2_string_TYPE_QNAME = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_STRING;
    /**
     * Null until initialize runs; used for the return element in both directions.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;
    private static final int my_RETURN_INDEX = 0;

    public ServerIdSuporteIdgeradoPortType_versao_ResponseStruct_SOAPSerializer(javax.xml.namespace.QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    public void initialize(com.sun.xml.rpc.encoding.InternalTypeMappingRegistry registry) throws Exception {
        ns2_myns2_string__java_lang_String_String_Serializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", java.lang.String.class, ns2_string_TYPE_QNAME);
    }

    public java.lang.Object doDeserialize(com.sun.xml.rpc.encoding.SOAPDeserializationState state, com.sun.xml.rpc.streaming.XMLReader reader, com.sun.xml.rpc.encoding.SOAPDeserializationContext context) throws java.lang.Exception {
        controlador.ServerIdSuporteIdgeradoPortType_versao_ResponseStruct instance = new controlador.ServerIdSuporteIdgeradoPortType_versao_ResponseStruct();
        controlador.ServerIdSuporteIdgeradoPortType_versao_ResponseStruct_SOAPBuilder memberState = null;
        java.lang.Object member = null;
        boolean isComplete = true;
        QName elementName;
        // Moves to the first child or, for an empty struct, to the end tag. In the empty case the
        // START test fails, return stays unset, and the instance is returned as complete.
        reader.nextElementContent();
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START) {
            if (elementName.equals(ns1_return_QNAME)) {
                member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_return_QNAME, reader, context);
                // When the string is still pending, for example a value referenced from elsewhere,
                // the builder registers it at my_RETURN_INDEX. The caller then gets the
                // deserialization state rather than the instance.
                if (member instanceof SOAPDeserializationState) {
                    if (memberState == null) {
                        memberState = new controlador.ServerIdSuporteIdgeradoPortType_versao_ResponseStruct_SOAPBuilder();
                    }
                    state = this.registerWithMemberState(instance, state, member, my_RETURN_INDEX, memberState);
                    isComplete = false;
                } else {
                    instance.set_return((java.lang.String) member);
                }
                reader.nextElementContent();
            } else {
                // Only return is allowed as the child name; any other element fails here.
                throw new DeserializationException("soap.unexpectedElementName", new Object[] { ns1_return_QNAME, elementName });
            }
        }
        // A second child after return leaves the reader at START, so this check throws.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return isComplete ? instance : state;
    }

    public void doSerializeAttributes(java.lang.Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws java.lang.Exception {
    }

    public void doSerializeInstance(java.lang.Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws java.lang.Exception {
        controlador.ServerIdSuporteIdgeradoPortType_versao_ResponseStruct instance = (controlador.ServerIdSuporteIdgeradoPortType_versao_ResponseStruct) obj;
        // Whatever get_return yields, including null, is handed straight to the string serializer.
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.get_return(), ns1_return_QNAME, null, writer, context);
    }

    /**
     * Empty override, so whenever this hook is invoked it accepts any element name without
     * checking it.
     */
    protected void verifyName(XMLReader reader, QName expectedName) throws Exception {
    }
}
