/*
 * Declares a JAX-RS resource contract for DDoS reporting. Eight POST operations each receive the
 * raw JSON request body as a single String and return a Response, and one GET operation takes no
 * input and lists devices. Because the body arrives unparsed, parsing and validating it are the
 * job of the implementing class.
 */
package com.torvirio.service;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * Each method path below is appended to this base, so for example location-attack is served at
 * v1/ddos/location-attack.
 */
@Path("v1/ddos")
@Produces(MediaType.APPLICATION_JSON)
public interface RestReportService {

	/**
	 * The unannotated String parameter receives the whole request body, and every POST method
	 * below follows the same pattern.
	 */
	@POST
    @Path("/location-attack")
    @Produces({MediaType.APPLICATION_JSON})
    @Consumes(MediaType.APPLICATION_JSON)
    Response locationAttack(String request);
	
	@POST
    @Path("/ip-attack-event")
    @Produces({MediaType.APPLICATION_JSON})
    @Consumes(MediaType.APPLICATION_JSON)
    Response ipAattackEvent(String request);
	
	@POST
    @Path("/attack-type-distribution")
    @Produces({MediaType.APPLICATION_JSON})
    @Consumes(MediaType.APPLICATION_JSON)
    Response attackTypeDistribution(String request);
	
	@POST
    @Path("/attack-bandwidth-distribution")
    @Produces({MediaType.APPLICATION_JSON})
    @Consumes(MediaType.APPLICATION_JSON)
    Response attackBandwidthDistribution(String request);
	
	@POST
    @Path("/attack-duration-distribution")
    @Produces({MediaType.APPLICATION_JSON})
    @Consumes(MediaType.APPLICATION_JSON)
    Response attactDurationDistribution(String request);
	
	@POST
    @Path("/topncleanflow")
    @Produces({MediaType.APPLICATION_JSON})
    @Consumes(MediaType.APPLICATION_JSON)
    Response topNCleanFlow(String request);
	
	@POST
    @Path("/device-flow-info")
    @Produces({MediaType.APPLICATION_JSON})
    @Consumes(MediaType.APPLICATION_JSON)
    Response deviceFlowInfo(String request);
	
	@POST
    @Path("/device-attack-info")
    @Produces({MediaType.APPLICATION_JSON})
    @Consumes(MediaType.APPLICATION_JSON)
    Response deviceAttackInfo(String request);
	
	/**
	 * The method takes no parameters, so any request content is never read.
	 */
	@GET
	@Path("/devices")
    @Produces({MediaType.APPLICATION_JSON})
    @Consumes(MediaType.APPLICATION_JSON)
    Response deviceList();
}
