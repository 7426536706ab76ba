/*
 * Client stub for two remote SOAP operations, versao and idgerado, each taking user and pass
 * strings and returning a string. Each call builds a request struct and sets it as the body with
 * its request serializer. It then tags the request with an operation code and a SOAP action, and
 * sends it to the address held in the endpoint address property. While reading the reply,
 * _readFirstBodyElement uses that operation code to pick the matching response deserializer and
 * stores the result as the response body, which the calling method then unwraps. The serializer
 * fields are assigned only in _initialize, so it must run before any call.
 */
package controlador;

import com.sun.xml.rpc.client.SenderException;
import com.sun.xml.rpc.client.StreamingSenderState;
import com.sun.xml.rpc.client.StubBase;
import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.soap.message.InternalSOAPMessage;
import com.sun.xml.rpc.soap.message.SOAPBlockInfo;
import com.sun.xml.rpc.streaming.XMLReader;

import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.handler.HandlerChain;

public class ServerIdSuporteIdgeradoPortType_Stub extends StubBase implements ServerIdSuporteIdgeradoPortType {
    /**
     * The default endpoint is stored as a property, and both operations read it back on every
     * send, so changing the property redirects later calls.
     */
    public ServerIdSuporteIdgeradoPortType_Stub(HandlerChain handlerChain) {
        super(handlerChain);
        _setProperty(ENDPOINT_ADDRESS_PROPERTY, "http://203.0.113.10/WebService/ServerIdSuporte.php");
    }

    /**
     * The operation code set here is what _readFirstBodyElement switches on when the reply
     * arrives, so it decides which response serializer decodes the reply.
     */
    @Override
    public String versao(String user, String pass) throws RemoteException {
        try {
            StreamingSenderState _state = _start(_handlerChain);
            InternalSOAPMessage _request = _state.getRequest();
            _request.setOperationCode(versao_OPCODE);
            ServerIdSuporteIdgeradoPortType_versao_RequestStruct
                    versao_RequestStruct = new
                    ServerIdSuporteIdgeradoPortType_versao_RequestStruct();
            versao_RequestStruct.setUser(user);
            versao_RequestStruct.setPass(pass);
            // The body block pairs the request element name with versaoRequestSerializer, which
            // stays null until _initialize has run.
            SOAPBlockInfo bodyBlock = new SOAPBlockInfo(versaoElementName);
            bodyBlock.setValue(versao_RequestStruct);
            bodyBlock.setSerializer(versaoRequestSerializer);
            _request.setBody(bodyBlock);
            // The SOAP action is stored on the per-call message context before sending.
            _state.getMessageContext().setProperty("http.soap.action", "urn:ServerIdSuporte.versao#versao");
            _send((String) _getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);
            ServerIdSuporteIdgeradoPortType_versao_ResponseStruct
                    versao_ResponseStruct = null;
            // _deserialize_versao filled this body, and its value is either the finished struct
            // or, when the serializer could not complete it in one pass, a
            // SOAPDeserializationState whose getInstance yields the struct.
            Object _responseObj = _state.getResponse().getBody().getValue();
            if (_responseObj instanceof SOAPDeserializationState) {
                versao_ResponseStruct = (ServerIdSuporteIdgeradoPortType_versao_ResponseStruct) ((SOAPDeserializationState) _responseObj).getInstance();
            } else {
                versao_ResponseStruct = (ServerIdSuporteIdgeradoPortType_versao_ResponseStruct) _responseObj;
            }
            return versao_ResponseStruct.get_return();
        } catch (RemoteException e) {
            throw e;
        } catch (JAXRPCException e) {
            // JAXRPCException is a RuntimeException, so this branch must stay above the generic
            // catch, or it would be rethrown unwrapped instead of converted to RemoteException.
            throw new RemoteException(e.getMessage(), e);
        } catch (Exception e) {
            // Other runtime exceptions propagate unchanged, and any remaining checked exception is
            // wrapped in RemoteException with its message.
            if (e instanceof RuntimeException) throw (RuntimeException) e;
            throw new RemoteException(e.getMessage(), e);
        }
    }

    /**
     * Same sequence as versao, with the idgerado operation code, element name, request serializer
     * and SOAP action, and the reply is decoded by _deserialize_idgerado.
     */
    @Override
    public String idgerado(String user, String pass) throws RemoteException {
        try {
            StreamingSenderState _state = _start(_handlerChain);
            InternalSOAPMessage _request = _state.getRequest();
            _request.setOperationCode(idgerado_OPCODE);
            ServerIdSuporteIdgeradoPortType_idgerado_RequestStruct
                    idgerado_RequestStruct = new
                    ServerIdSuporteIdgeradoPortType_idgerado_RequestStruct();
            idgerado_RequestStruct.setUser(user);
            idgerado_RequestStruct.setPass(pass);
            SOAPBlockInfo bodyBlock = new SOAPBlockInfo(idgeradoElementName);
            bodyBlock.setValue(idgerado_RequestStruct);
            bodyBlock.setSerializer(idgeradoRequestSerializer);
            _request.setBody(bodyBlock);
            _state.getMessageContext().setProperty("http.soap.action", "urn:ServerIdSuporte.idgerado#idgerado");
            _send((String) _getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);
            ServerIdSuporteIdgeradoPortType_idgerado_ResponseStruct
                    idgerado_ResponseStruct = null;
            Object _responseObj = _state.getResponse().getBody().getValue();
            if (_responseObj instanceof SOAPDeserializationState) {
                idgerado_ResponseStruct = (ServerIdSuporteIdgeradoPortType_idgerado_ResponseStruct) ((SOAPDeserializationState) _responseObj).getInstance();
            } else {
                idgerado_ResponseStruct = (ServerIdSuporteIdgeradoPortType_idgerado_ResponseStruct) _responseObj;
            }
            // If the reply held no return element, set_return was never called, so this returns
            // whatever the struct holds by default.
            return idgerado_ResponseStruct.get_return();
        } catch (RemoteException e) {
            throw e;
        } catch (JAXRPCException e) {
            throw new RemoteException(e.getMessage(), e);
        } catch (Exception e) {
            if (e instanceof RuntimeException) throw (RuntimeException) e;
            throw new RemoteException(e.getMessage(), e);
        }
    }

    /**
     * Dispatches reply decoding on the operation code stored in the request. For example, code 1
     * set by idgerado routes to _deserialize_idgerado. Any code other than 0 or 1 raises
     * SenderException carrying the code as a string.
     */
    protected void _readFirstBodyElement(XMLReader bodyReader, SOAPDeserializationContext deserializationContext, StreamingSenderState state) throws Exception {
        int opcode = state.getRequest().getOperationCode();
        switch (opcode) {
            case versao_OPCODE:
                _deserialize_versao(bodyReader, deserializationContext, state);
                break;
            case idgerado_OPCODE:
                _deserialize_idgerado(bodyReader, deserializationContext, state);
                break;
            default:
                throw new SenderException("sender.response.unrecognizedOperation", Integer.toString(opcode));
        }
    }

    /**
     * Stores the decoded value, whether a complete struct or a deserialization state, as the
     * response body that versao reads back.
     */
    private void _deserialize_versao(XMLReader bodyReader, SOAPDeserializationContext deserializationContext, StreamingSenderState state) throws Exception {
        Object obj = versaoResponseSerializer.deserialize(versaoResponseElementName, bodyReader, deserializationContext);
        SOAPBlockInfo bodyBlock = new SOAPBlockInfo(versaoResponseElementName);
        bodyBlock.setValue(obj);
        state.getResponse().setBody(bodyBlock);
    }

    private void _deserialize_idgerado(XMLReader bodyReader, SOAPDeserializationContext deserializationContext, StreamingSenderState state) throws Exception {
        Object obj = idgeradoResponseSerializer.deserialize(idgeradoResponseElementName, bodyReader, deserializationContext);
        SOAPBlockInfo bodyBlock = new SOAPBlockInfo(idgeradoResponseElementName);
        bodyBlock.setValue(obj);
        state.getResponse().setBody(bodyBlock);
    }

    /**
     * Default and current encoding style are both SOAP encoding, the same namespace used for every
     * serializer lookup in _initialize.
     */
    public String _getDefaultEnvelopeEncodingStyle() {
        return "http://schemas.xmlsoap.org/soap/encoding/";
    }

    public String _getImplicitEnvelopeEncodingStyle() {
        return "";
    }

    public String _getEncodingStyle() {
        return "http://schemas.xmlsoap.org/soap/encoding/";
    }

    /**
     * The encoding style is fixed, so every call here throws.
     */
    public void _setEncodingStyle(String encodingStyle) {
        throw new UnsupportedOperationException("cannot set encoding style");
    }

    /**
     * Alternating prefix and namespace entries: ns0 for the versao namespace and ns1 for the
     * idgerado namespace.
     */
    protected String[] _getNamespaceDeclarations() {
        return namespaceDeclarations;
    }

    public QName[] _getUnderstoodHeaders() {
        return understoodHeaderNames;
    }

    /**
     * super runs first. Then each of the four serializers is looked up by SOAP encoding, Java
     * struct class and XML type name, and both operations and both deserializers depend on these
     * fields being set.
     */
    @Override
    public void _initialize(InternalTypeMappingRegistry registry) throws Exception {
        super._initialize(registry);
        versaoResponseSerializer = (CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", ServerIdSuporteIdgeradoPortType_versao_ResponseStruct.class, versaoResponseTypeName);
        idgeradoRequestSerializer = (CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", ServerIdSuporteIdgeradoPortType_idgerado_RequestStruct.class, idgeradoTypeName);
        versaoRequestSerializer = (CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", ServerIdSuporteIdgeradoPortType_versao_RequestStruct.class, versaoTypeName);
        idgeradoResponseSerializer = (CombinedSerializer) registry.getSerializer("http://schemas.xmlsoap.org/soap/encoding/", ServerIdSuporteIdgeradoPortType_idgerado_ResponseStruct.class, idgeradoResponseTypeName);
    }

    private static final QName _portName = new QName("urn:ServerIdSuporte.idgerado", "ServerIdSuporte.idgeradoPort");
    /**
     * Operation codes stored on each request and matched in _readFirstBodyElement, so they must
     * stay distinct.
     */
    private static final int versao_OPCODE = 0;
    private static final int idgerado_OPCODE = 1;
    /**
     * Each message's element name and type name are the same QName: element names label body
     * blocks, and type names select serializers in _initialize.
     */
    private static final QName versaoElementName = new QName("urn:ServerIdSuporte.versao", "versao");
    private static final QName versaoTypeName = new QName("urn:ServerIdSuporte.versao", "versao");
    private CombinedSerializer versaoRequestSerializer;
    private static final QName versaoResponseElementName = new QName("urn:ServerIdSuporte.versao", "versaoResponse");
    private static final QName versaoResponseTypeName = new QName("urn:ServerIdSuporte.versao", "versaoResponse");
    private CombinedSerializer versaoResponseSerializer;
    private static final QName idgeradoElementName = new QName("urn:ServerIdSuporte.idgerado", "idgerado");
    private static final QName idgeradoTypeName = new QName("urn:ServerIdSuporte.idgerado", "idgerado");
    private CombinedSerializer idgeradoRequestSerializer;
    private static final QName idgeradoResponseElementName = new QName("urn:ServerIdSuporte.idgerado", "idgeradoResponse");
    private static final QName idgeradoResponseTypeName = new QName("urn:ServerIdSuporte.idgerado", "idgeradoResponse");
    private CombinedSerializer idgeradoResponseSerializer;
    private static final String[] namespaceDeclarations = {"ns0", "urn:ServerIdSuporte.versao", "ns1", "urn:ServerIdSuporte.idgerado"};
    private static final QName[] understoodHeaderNames = new QName[]{};
}
