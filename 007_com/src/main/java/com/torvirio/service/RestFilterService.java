/*
 * JAX-RS resource contract under ddos/filter for looking up a filter and for adding, deleting and
 * listing its destination IPs. Methods that take a body receive the raw JSON as a String.
 */
package com.torvirio.service;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;

@Path ("ddos/filter")
@Produces("application/json")
public interface RestFilterService {
    // A template segment matches only one path segment, so /{filter_id} never catches the
    // two-segment filter_dst_ip/{filter_name} route below.
    @GET
    @Path("/{filter_id}")
    @Produces("application/json")
    @Consumes("application/json")
    Response queryFilterName(@PathParam("filter_id")String filterId);

    @POST
    @Path("/add_filter_dst_ip")
    @Produces("application/json")
    @Consumes("application/json")
    Response addFilterDstIp(String param);

    @DELETE
    @Path("/delete_filter_dst_ip")
    @Produces("application/json")
    @Consumes("application/json")
    Response deleteFilterDstIp(String param);

    @GET
    @Path("/filter_dst_ip/{filter_name}")
    @Produces("application/json")
    @Consumes("application/json")
    Response queryFilterDstIp(@PathParam("filter_name")String filterName);


}
