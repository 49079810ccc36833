/*
 * JAX-RS resource contract under ddos/blackwhite with add, delete and query calls. Each call takes
 * the raw JSON body as a String and returns a Response, leaving parsing to the implementation.
 */
package com.torvirio.service;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;

@Path ("ddos/blackwhite")
@Produces("application/json")
public interface RestBlackAndWhiteService {

    @POST @Path ("/add")
    @Produces("application/json")
    @Consumes("application/json")
    Response addZoneBlackOrWhiteList(String param);

    // Reached as DELETE ddos/blackwhite/delete, with the JSON carried in the request body.
    @DELETE @Path("/delete")
    @Produces("application/json")
    @Consumes("application/json")
    Response deleteZoneBlackOrWhiteList(String param);

    @POST @Path("/query")
    @Produces("application/json")
    @Consumes("application/json")
    Response queryZoneBlackOrWhiteList(String param);

}
