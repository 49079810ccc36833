/*
 * Declares the JAX-RS resource contract for blackhole diverts and their NP entries under
 * ddos/blackhole. Create calls take the whole request body as a JSON string. Two of the three
 * delete calls take a zone IP from the URL path. Every call returns a Response whose status and
 * body the implementing class decides.
 */
package com.torvirio.service;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@Path("ddos/blackhole")
@Produces(MediaType.APPLICATION_JSON)
public interface RestBlackholeDivertService {
    @POST
    @Path("/")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response createBlackholeDivert(String blackholeDivertJson);

    @DELETE
    @Path("/{zone_ip}")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response deleteBlackholeDivert(@PathParam("zone_ip") String zoneIp);

    @POST
    @Path("/createnp")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response createBlackholeNp(String NpDetailsjson);

    /**
     * This lookup by IP is a POST, so the IP arrives in the request body as a string rather than
     * in the path.
     */
    @POST
    @Path("/getnp")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public Response queryBlackholeNpByIp(String ip);

    @DELETE
    @Path("/deletenp/{zone_ip}")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response deleteBlackholeNP(@PathParam("zone_ip") String zoneIp);

    @POST
    @Path("/createnpdivert")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response createBlackholeNPDivert(String Botdetailsjson);

    /**
     * Unlike the other two deletes, this one reads its details from a JSON request body instead of
     * a path segment.
     */
    @DELETE
    @Path("/delnpdivert")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response deleteBlackholeNPDivert(String Botdetailsjson);
}
