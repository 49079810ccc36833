/*
 * A JAX-RS interface that adds, batch-deletes and queries global black/white lists under
 * aticmgmt/policymgmt/v1/neglobal. Each operation is a POST that takes the raw JSON body as a
 * string and returns a JSON Response, leaving parsing to the implementing class.
 */
package com.torvirio.service;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;

@Path("aticmgmt/policymgmt/v1/neglobal")
@Produces("application/json")
public interface RestGlobalBlackWhiteListService {

    @POST
    @Path("/blackwhitelist")
    @Produces("application/json")
    @Consumes("application/json")
    public Response addGlobalBlackWhiteList(String body);

    @POST
    @Path("/blackwhitelist/batch-delete")
    @Produces("application/json")
    @Consumes("application/json")
    public Response deleteGlobalBlackWhiteList(String body);

    /**
     * The query uses POST, so its criteria come in the JSON body rather than in URL query
     * parameters.
     */
    @POST
    @Path("/blackwhitelist/query")
    @Produces("application/json")
    @Consumes("application/json")
    public Response queryGlobalBlackWhiteList(String body);

}
