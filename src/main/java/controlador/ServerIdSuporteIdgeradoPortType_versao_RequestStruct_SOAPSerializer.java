/*
 * Converts a request value holding two strings, user and pass, to and from SOAP-encoded XML. Both
 * directions delegate to a string serializer that initialize fetches from the registry, so
 * initialize must run before doDeserialize or doSerializeInstance, or that field is still null.
 * doDeserialize fills a fresh struct from its child elements, and doSerializeInstance writes the
 * same two elements back in a fixed order.
 */
package controlador;

import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;

import javax.xml.namespace.QName;

public class ServerIdSuporteIdgeradoPortType_versao_RequestStruct_SOAPSerializer extends com.sun.xml.rpc.encoding.ObjectSerializerBase implements com.sun.xml.rpc.encoding.Initializable {
    private static final javax.xml.namespace.QName ns1_user_QNAME = new javax.xml.namespace.QName("", "user");
    private static final javax.xml.namespace.QName ns2_string_TYPE_QNAME = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_STRING;
    /**
     * Set only by initialize, and shared by the user and pass elements in both directions.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;
    private static final javax.xml.namespace.QName ns1_pass_QNAME = new javax.xml.namespace.QName("", "pass");
    /**
     * Slot numbers passed to registerWithMemberState, so the builder knows which property a
     * pending value belongs to.
     */
    private static final int myUSER_INDEX = 0;
    private static final int myPASS_INDEX = 1;

    public ServerIdSuporteIdgeradoPortType_versao_RequestStruct_SOAPSerializer(javax.xml.namespace.QName type, boolean encodeType, boolean isNullable, String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    public void initialize(com.sun.xml.rpc.encoding.InternalTypeMappingRegistry registry) throws Exception {
        ns2_myns2_string__java_lang_String_String_Serializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", java.lang.String.class, ns2_string_TYPE_QNAME);
    }

    public java.lang.Object doDeserialize(com.sun.xml.rpc.encoding.SOAPDeserializationState state, com.sun.xml.rpc.streaming.XMLReader reader, com.sun.xml.rpc.encoding.SOAPDeserializationContext context) throws java.lang.Exception {
        controlador.ServerIdSuporteIdgeradoPortType_versao_RequestStruct instance = new controlador.ServerIdSuporteIdgeradoPortType_versao_RequestStruct();
        controlador.ServerIdSuporteIdgeradoPortType_versao_RequestStruct_SOAPBuilder memberState = null;
        java.lang.Object member = null;
        boolean isComplete = true;
        QName elementName;
        // Moves from the struct's start tag to its first child, or to its end tag when the struct
        // is empty. In the empty case the loop below breaks at once and an empty instance is
        // returned.
        reader.nextElementContent();
        // Reads at most two children, in either order. A repeated user or pass overwrites the
        // earlier value, and a third child is left unread, so the END check after the loop throws.
        for (int i = 0; i < 2; i++) {
            elementName = reader.getName();
            if (reader.getState() == XMLReader.END) {
                break;
            }
            if (elementName.equals(ns1_user_QNAME)) {
                member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_user_QNAME, reader, context);
                // A SOAPDeserializationState result means the string is not yet available, for
                // example a reference to a value defined later. The builder records it under the
                // property's index, and the method then returns the state instead of the
                // half-built instance.
                if (member instanceof SOAPDeserializationState) {
                    if (memberState == null) {
                        memberState = new controlador.ServerIdSuporteIdgeradoPortType_versao_RequestStruct_SOAPBuilder();
                    }
                    state = this.registerWithMemberState(instance, state, member, myUSER_INDEX, memberState);
                    isComplete = false;
                } else {
                    instance.setUser((java.lang.String) member);
                }
                reader.nextElementContent();
                continue;
            } else if (elementName.equals(ns1_pass_QNAME)) {
                member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_pass_QNAME, reader, context);
                if (member instanceof SOAPDeserializationState) {
                    if (memberState == null) {
                        memberState = new controlador.ServerIdSuporteIdgeradoPortType_versao_RequestStruct_SOAPBuilder();
                    }
                    state = this.registerWithMemberState(instance, state, member, myPASS_INDEX, memberState);
                    isComplete = false;
                } else {
                    instance.setPass((java.lang.String) member);
                }
                reader.nextElementContent();
                continue;
            } else {
                // Any other child name fails here, and the message gives pass as the expected
                // name.
                throw new DeserializationException("soap.unexpectedElementName", new Object[] { ns1_pass_QNAME, elementName });
            }
        }
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return isComplete ? instance : state;
    }

    public void doSerializeAttributes(java.lang.Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws java.lang.Exception {
    }

    public void doSerializeInstance(java.lang.Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws java.lang.Exception {
        controlador.ServerIdSuporteIdgeradoPortType_versao_RequestStruct instance = (controlador.ServerIdSuporteIdgeradoPortType_versao_RequestStruct) obj;
        // Writes user before pass. The deserializer accepts either order, so only the output order
        // depends on this.
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getUser(), ns1_user_QNAME, null, writer, context);
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getPass(), ns1_pass_QNAME, null, writer, context);
    }
}
