/*
 * Declares the JAX-RS contract for divert resources under ddos/divert: a POST creates one from a
 * JSON body, a DELETE removes one by the zone IP in the path, and a GET reads a divert's status by
 * IP.
 */
package com.torvirio.service;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

@Path("ddos/divert")
@Produces(MediaType.APPLICATION_JSON)
public interface RestDivertService {
    @POST @Path("/")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response createDivert(String ddosDetailsjson);

    @DELETE @Path("/{zone_ip}")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response deleteDivert(@PathParam("zone_ip") String zoneIP);

    /**
     * The divert_ip segment of the path is bound to divertip, which is the only input this call
     * takes.
     */
    @GET @Path("/divertstatus/{divert_ip}")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public Response querydivertstatus(@PathParam("divert_ip") String divertip);
}
