/*
 * A JAX-RS interface for zone management under the ddos root path. It creates, updates, deletes
 * and queries zones, adds and removes zone IPs, and updates general, fault-severity, UDP and
 * location policies. Request bodies arrive as raw JSON strings and every method returns a JSON
 * Response, so all parsing and validation belong to the implementation. Path parameters name the
 * zone, zone IP or zone account being acted on. Several literal paths share a shape with a
 * templated one, and JAX-RS prefers the literal, which reserves certain zone names as noted below.
 */
package com.torvirio.service;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Response;

@Path("ddos")
@Produces("application/json")
public interface RestZoneService {

    @POST
    @Path("/zone")
    @Consumes("application/json")
    @Produces("application/json")
    public Response createZone(String zoneInfo);

    @PUT
    @Path("/zone/{zone_name}")
    @Produces("application/json")
    @Consumes("application/json")
    public Response updateZone(@PathParam("zone_name") String zoneName,
            String zoneInfo);

    @DELETE
    @Path("/zone/{zone_name}")
    @Produces("application/json")
    @Consumes("application/json")
    public Response deleteZone(@PathParam("zone_name") String zoneName);

    /**
     * queryZone has three overloads, told apart by path: /allzone takes no input, /zone filters by
     * query parameters, and /zone/{zone_name} selects a single zone.
     */
    @GET
    @Path("/allzone")
    @Produces("application/json")
    @Consumes("application/json")
    public Response queryZone();
    
    /**
     * Every filter is an optional query parameter, and any parameter left out of the request
     * arrives as null.
     */
    @GET
    @Path("/zone")
    @Produces("application/json")
    @Consumes("application/json")
    public Response queryZone(@QueryParam("Mbps") String Mbps, @QueryParam("pps") String pps, 
          @QueryParam("new_conn") String newConn, @QueryParam("curr_conn") String currConn, 
          @QueryParam("http_qps") String httpQps, @QueryParam("zone_ip") String zoneIPs);

    @GET
    @Path("/zone/{zone_name}")
    @Produces("application/json")
    @Consumes("application/json")
    public Response queryZone(@PathParam("zone_name") String zoneName);

    @POST
    @Path("/zone_ip")
    @Produces("application/json")
    @Consumes("application/json")
    public Response addZoneIp(String ipInfo);

    /**
     * The IP comes from a single path segment, so it cannot hold an unencoded slash.
     * deleteZoneIpWithMask instead reads its input from a POST body.
     */
    @DELETE
    @Path("/zone_ip/{zone_ip}")
    @Produces("application/json")
    @Consumes("application/json")
    public Response deleteZoneIp(@PathParam("zone_ip") String zoneIpInfo);

    @PUT
    @Path("/policy_v1/{zone_name}")
    @Produces("application/json")
    @Consumes("application/json")
    public Response updatePolicy(@PathParam("zone_name") String zoneName,
            String policyInfo);

    /**
     * PUT /zone/updateZonePolicy also fits PUT /zone/{zone_name}. JAX-RS picks the literal path,
     * so updateZone cannot reach a zone named updateZonePolicy, and the same holds for
     * updateZoneUDPPolicy.
     */
    @PUT
    @Path("/zone/updateZonePolicy")
    @Produces("application/json")
    @Consumes("application/json")
    public Response updateZonePolicy(String zonePolicyInfo);

    @PUT
    @Path("/policy/severity")
    @Produces("application/json")
    @Consumes("application/json")
    public Response updateFaultSeverityRule(String rules);

    /**
     * Despite the delete in its name, this is a POST whose JSON body carries the IP and mask.
     */
    @POST
    @Path("/zone_ip/ipmask")
    @Produces("application/json")
    @Consumes("application/json")
    public Response deleteZoneIpWithMask(String zoneIpInfo);

    @POST
    @Path("/zone_ip/move")
    @Produces("application/json")
    @Consumes("application/json")
    public Response deleteAndAddZoneIpWithMask(String zoneIpInfos);

    /**
     * GET /zone/location also fits GET /zone/{zone_name}. The literal path wins, so
     * queryZone(zoneName) cannot read a zone named location.
     */
    @GET
    @Path("/zone/location")
    @Produces("application/json")
    @Consumes("application/json")
    public Response queryAllLocationPolicy();

    /**
     * Because the literal /zone/udpblock/allzones is chosen first, this method cannot query a zone
     * named allzones.
     */
    @GET
    @Path("/zone/udpblock/{zone_name}")
    @Produces("application/json")
    @Consumes("application/json")
    public Response queryZoneUDPBlockStatue(
            @PathParam("zone_name") String zoneName);

    @GET
    @Path("/zone/udpblock/allzones")
    @Produces("application/json")
    @Consumes("application/json")
    public Response queryAllZonesUDPBlockStatue();

    @PUT
    @Path("/zone/updateZoneUDPPolicy")
    @Produces("application/json")
    @Consumes("application/json")
    public Response updateZoneUDPPolicy(String zoneUDPPolicyInfo);

    /**
     * The location policy update is a POST, while the other policy updates here are PUTs.
     */
    @POST
    @Path("/zone/updateLocationPolicy")
    @Produces("application/json")
    @Consumes("application/json")
    public Response updateLocationPolicy(String locationInfo);

    /**
     * This looks up by zone account rather than by zone name. Without the trailing segment, the
     * request goes to queryAllLocationPolicy.
     */
    @GET
    @Path("/zone/location/{zone_account}")
    @Produces("application/json")
    @Consumes("application/json")
    public Response queryLocation(@PathParam("zone_account") String zoneAccount);

}
