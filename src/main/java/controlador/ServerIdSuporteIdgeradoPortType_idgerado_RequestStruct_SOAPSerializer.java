/*
 * Converts the idgerado request struct to and from SOAP-encoded XML with two string members, user
 * and pass. initialize must run first to fetch the string serializer that both directions delegate
 * to. Serializing writes user, then pass. Deserializing accepts up to two child elements in either
 * order. When a member value is not yet resolved, it is registered with a builder, and the
 * deserialization state is returned instead of the struct.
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

public class ServerIdSuporteIdgeradoPortType_idgerado_RequestStruct_SOAPSerializer
        extends ObjectSerializerBase
        implements Initializable {

    public ServerIdSuporteIdgeradoPortType_idgerado_RequestStruct_SOAPSerializer(
            QName type, boolean encodeType, boolean isNullable,
            String encodingStyle) {
        super(type, encodeType, isNullable, encodingStyle);
    }

    /**
     * stringSerializer is null until this runs, so this must precede any serialize or deserialize
     * call.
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
     * Example: with user a and pass b as children, iteration 0 sets user, iteration 1 sets pass,
     * and the struct is returned. With only a user child, iteration 1 sees END and breaks, leaving
     * pass unset. A third child leaves the reader on a start tag, so verifyReaderState fails after
     * the loop.
     */
    public Object doDeserialize(SOAPDeserializationState state,
                                XMLReader reader,
                                SOAPDeserializationContext context)
            throws Exception {
        controlador.
                ServerIdSuporteIdgeradoPortType_idgerado_RequestStruct
                instance =
                new controlador.
                        ServerIdSuporteIdgeradoPortType_idgerado_RequestStruct();
        ServerIdSuporteIdgeradoPortType_idgerado_RequestStruct_SOAPBuilder
                builder = null;
        boolean isComplete = true;
        // Moves to the first child, or straight to END for an empty element.
        reader.nextElementContent();
        for (int memberIndex = 0; memberIndex < MEMBER_COUNT; memberIndex++) {
            QName elementName = reader.getName();
            if (reader.getState() == XMLReader.END) {
                break;
            }
            // Matching by name rather than position lets the members come in either order, and a
            // repeated name is read again and overwrites the earlier value.
            if (elementName.equals(userName)) {
                Object member =
                        stringSerializer.deserialize(
                                userName,
                                reader,
                                context);
                // An unresolved value is registered under USER_INDEX with a builder created once
                // and shared by both members, so the member is set later. isComplete becomes false
                // so the state is returned instead of the struct.
                if (member instanceof SOAPDeserializationState) {
                    if (builder == null) {
                        builder =
                                new ServerIdSuporteIdgeradoPortType_idgerado_RequestStruct_SOAPBuilder();
                    }
                    state = registerWithMemberState(instance, state, member,
                            USER_INDEX,
                            builder);
                    isComplete = false;
                } else {
                    instance.setUser((java.lang.String) member);
                }


                // Advances past this member to the next sibling or the closing END.
                reader.nextElementContent();
            } else if (elementName.equals(passName)) {
                Object member =
                        stringSerializer.deserialize(
                                passName,
                                reader,
                                context);
                if (member instanceof SOAPDeserializationState) {
                    if (builder == null) {
                        builder =
                                new ServerIdSuporteIdgeradoPortType_idgerado_RequestStruct_SOAPBuilder();
                    }
                    state = registerWithMemberState(instance, state, member,
                            PASS_INDEX,
                            builder);
                    isComplete = false;
                } else {
                    instance.setPass((java.lang.String) member);
                }


                reader.nextElementContent();
            } else {
                throw new DeserializationException(
                        "soap.unexpectedElementName",
                        new Object[]{passName, elementName});
            }
        }
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        // Callers must accept either the struct or the deserialization state.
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
                ServerIdSuporteIdgeradoPortType_idgerado_RequestStruct
                instance =
                (controlador.
                        ServerIdSuporteIdgeradoPortType_idgerado_RequestStruct)
                        obj;
        // Members are always written in fixed order, user then pass, and each value is passed to
        // stringSerializer as it stands, including null.
        stringSerializer.serialize(
                instance.getUser(),
                userName,
                null,
                writer,
                context);
        stringSerializer.serialize(
                instance.getPass(),
                passName,
                null,
                writer,
                context);
    }


    private static final QName userName =
            new QName("",
                    "user");
    private static final QName stringTypeName = SchemaConstants.QNAME_TYPE_STRING;

    private CombinedSerializer stringSerializer = null;

    private static final QName passName =
            new QName("",
                    "pass");

    /**
     * Indices tell the builder which member to fill, and MEMBER_COUNT, which is 2, bounds the read
     * loop.
     */
    private static final int USER_INDEX = 0;
    private static final int PASS_INDEX = USER_INDEX + 1;
    private static final int MEMBER_COUNT = PASS_INDEX + 1;
}
