/*
 * Builds the type mapping registry the service uses. It starts from the standard registry and
 * adds, under the SOAP encoding style, one serializer for each of four request and response
 * structs. The idgerado pair is registered under the urn:ServerIdSuporte.idgerado namespace and
 * the versao pair under urn:ServerIdSuporte.versao. Each call to getRegistry creates and returns a
 * new registry.
 */
package controlador;

import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.soap.SOAPVersion;

import javax.xml.namespace.QName;
import javax.xml.rpc.encoding.Serializer;

public class ServerIdSuporteIdgerado_SerializerRegistry implements com.sun.xml.rpc.encoding.SerializerConstants {
    public javax.xml.rpc.encoding.TypeMappingRegistry getRegistry() {
        javax.xml.rpc.encoding.TypeMappingRegistry registry = com.sun.xml.rpc.client.BasicService.createStandardTypeMappingRegistry();
        // All four registrations go into this SOAP-encoding mapping, and the registry's other
        // mappings are not touched.
        javax.xml.rpc.encoding.TypeMapping mapping = registry.getTypeMapping("http://schemas.xmlsoap.org/soap/encoding/");
        QName ns1_idgeradoResponse_QNAME = new QName("urn:ServerIdSuporte.idgerado", "idgeradoResponse");
        java.lang.Class ns1_idgeradoResponse_Response_CLASS = controlador.ServerIdSuporteIdgeradoPortType_idgerado_ResponseStruct.class;
        // The flags passed here are encodeType false and isNullable true, going by the parameter
        // names of the versao serializer constructors. The same arguments repeat for each struct
        // below.
        CombinedSerializer ns1_idgeradoResponse_Response_SOAPSer = new controlador.ServerIdSuporteIdgeradoPortType_idgerado_ResponseStruct_SOAPSerializer(ns1_idgeradoResponse_QNAME, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
        // Wraps the struct serializer in a SOAP 1.1 ReferenceableSerializerImpl. This wrapper, not
        // the struct serializer itself, is what gets registered.
        Serializer ns1_idgeradoResponse_Response_Ser = new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ns1_idgeradoResponse_Response_SOAPSer, SOAPVersion.SOAP_11);
        registerSerializer(mapping, ns1_idgeradoResponse_Response_CLASS, ns1_idgeradoResponse_QNAME, ns1_idgeradoResponse_Response_Ser);

        QName ns2_idgerado_QNAME = new QName("urn:ServerIdSuporte.idgerado", "idgerado");
        java.lang.Class ns2_idgerado_Request_CLASS = controlador.ServerIdSuporteIdgeradoPortType_idgerado_RequestStruct.class;
        CombinedSerializer ns2_idgerado_Request_SOAPSer = new controlador.ServerIdSuporteIdgeradoPortType_idgerado_RequestStruct_SOAPSerializer(ns2_idgerado_QNAME, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
        Serializer ns2_idgerado_Request_Ser = new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ns2_idgerado_Request_SOAPSer, SOAPVersion.SOAP_11);
        registerSerializer(mapping, ns2_idgerado_Request_CLASS, ns2_idgerado_QNAME, ns2_idgerado_Request_Ser);

        QName ns3_versao_QNAME = new QName("urn:ServerIdSuporte.versao", "versao");
        java.lang.Class ns3_versao_Request_CLASS = controlador.ServerIdSuporteIdgeradoPortType_versao_RequestStruct.class;
        CombinedSerializer ns3_versao_Request_SOAPSer = new controlador.ServerIdSuporteIdgeradoPortType_versao_RequestStruct_SOAPSerializer(ns3_versao_QNAME, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
        Serializer ns3_versao_Request_Ser = new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ns3_versao_Request_SOAPSer, SOAPVersion.SOAP_11);
        registerSerializer(mapping, ns3_versao_Request_CLASS, ns3_versao_QNAME, ns3_versao_Request_Ser);

        QName ns4_versaoResponse_QNAME = new QName("urn:ServerIdSuporte.versao", "versaoResponse");
        java.lang.Class ns4_versaoResponse_Response_CLASS = controlador.ServerIdSuporteIdgeradoPortType_versao_ResponseStruct.class;
        CombinedSerializer ns4_versaoResponse_Response_SOAPSer = new controlador.ServerIdSuporteIdgeradoPortType_versao_ResponseStruct_SOAPSerializer(ns4_versaoResponse_QNAME, false, true, "http://schemas.xmlsoap.org/soap/encoding/");
        Serializer ns4_versaoResponse_Response_Ser = new com.sun.xml.rpc.encoding.ReferenceableSerializerImpl(false, ns4_versaoResponse_Response_SOAPSer, SOAPVersion.SOAP_11);
        registerSerializer(mapping, ns4_versaoResponse_Response_CLASS, ns4_versaoResponse_QNAME, ns4_versaoResponse_Response_Ser);

        // The returned registry holds the standard mappings plus these four.
        return registry;
    }

    /**
     * Registers one object for both directions, each wrapped in a singleton factory. The same ser
     * is cast to Deserializer for the second factory, so it must implement both interfaces or the
     * cast throws ClassCastException.
     */
    private static void registerSerializer(javax.xml.rpc.encoding.TypeMapping mapping, java.lang.Class javaType, javax.xml.namespace.QName xmlType, javax.xml.rpc.encoding.Serializer ser) {
        mapping.register(javaType, xmlType, new com.sun.xml.rpc.encoding.SingletonSerializerFactory(ser), new com.sun.xml.rpc.encoding.SingletonDeserializerFactory((javax.xml.rpc.encoding.Deserializer) ser));
    }
}
